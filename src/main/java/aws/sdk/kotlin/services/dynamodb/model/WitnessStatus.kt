/*
 * Maps three wire strings to singleton statuses through fromValue; only exact matches count, so
 * "ACTIVE" gives Active while any other text becomes SdkUnknown holding it.
 */
package aws.sdk.kotlin.services.dynamodb.model

sealed class WitnessStatus {
    abstract val value: String

    object Creating : WitnessStatus() { override val value = "CREATING" }
    object Deleting : WitnessStatus() { override val value = "DELETING" }
    object Active : WitnessStatus() { override val value = "ACTIVE" }

    data class SdkUnknown(override val value: String) : WitnessStatus()

    companion object {
        fun fromValue(value: String): WitnessStatus = when (value) {
            "CREATING" -> Creating
            "DELETING" -> Deleting
            "ACTIVE" -> Active
            else -> SdkUnknown(value)
        }
    }
}
