/*
 * Maps the four table status strings to singleton objects and back through value. fromValue is
 * case-sensitive: "ACTIVE" gives Active, while "active" gives SdkUnknown("active"), which is equal
 * to any other SdkUnknown holding the same text.
 */
package aws.sdk.kotlin.services.dynamodb.model

sealed class GlobalTableStatus {
    abstract val value: String

    object Creating : GlobalTableStatus() { override val value = "CREATING" }
    object Active : GlobalTableStatus() { override val value = "ACTIVE" }
    object Deleting : GlobalTableStatus() { override val value = "DELETING" }
    object Updating : GlobalTableStatus() { override val value = "UPDATING" }

    data class SdkUnknown(override val value: String) : GlobalTableStatus()

    companion object {
        fun fromValue(value: String): GlobalTableStatus = when (value) {
            "CREATING" -> Creating
            "ACTIVE" -> Active
            "DELETING" -> Deleting
            "UPDATING" -> Updating
            else -> SdkUnknown(value)
        }
    }
}
