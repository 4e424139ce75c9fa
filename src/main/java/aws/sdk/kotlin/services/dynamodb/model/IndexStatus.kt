/*
 * Four index lifecycle states, plus SdkUnknown for any other string. fromValue compares exactly,
 * so "CREATING" maps to Creating while "Creating" becomes SdkUnknown("Creating"). Because
 * SdkUnknown is a data class, two unknowns with the same text are equal.
 */
package aws.sdk.kotlin.services.dynamodb.model

sealed class IndexStatus {
    abstract val value: String

    object Creating : IndexStatus() { override val value = "CREATING" }
    object Updating : IndexStatus() { override val value = "UPDATING" }
    object Deleting : IndexStatus() { override val value = "DELETING" }
    object Active : IndexStatus() { override val value = "ACTIVE" }

    data class SdkUnknown(override val value: String) : IndexStatus()

    companion object {
        fun fromValue(value: String): IndexStatus = when (value) {
            "CREATING" -> Creating
            "UPDATING" -> Updating
            "DELETING" -> Deleting
            "ACTIVE" -> Active
            else -> SdkUnknown(value)
        }
    }
}
