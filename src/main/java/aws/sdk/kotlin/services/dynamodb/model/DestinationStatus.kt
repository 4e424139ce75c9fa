/*
 * Closed set of six destination status strings, each a singleton object, plus SdkUnknown for any
 * other string.
 */
package aws.sdk.kotlin.services.dynamodb.model

sealed class DestinationStatus {
    abstract val value: String

    object Enabling : DestinationStatus() { override val value = "ENABLING" }
    object Active : DestinationStatus() { override val value = "ACTIVE" }
    object Disabling : DestinationStatus() { override val value = "DISABLING" }
    object Disabled : DestinationStatus() { override val value = "DISABLED" }
    object EnableFailed : DestinationStatus() { override val value = "ENABLE_FAILED" }
    object Updating : DestinationStatus() { override val value = "UPDATING" }

    data class SdkUnknown(override val value: String) : DestinationStatus()

    companion object {
        /**
         * The match is exact, so fromValue("ENABLE_FAILED") returns EnableFailed, while an
         * unlisted or differently cased string such as "Active" becomes SdkUnknown("Active")
         * rather than Active.
         */
        fun fromValue(value: String): DestinationStatus = when (value) {
            "ENABLING" -> Enabling
            "ACTIVE" -> Active
            "DISABLING" -> Disabling
            "DISABLED" -> Disabled
            "ENABLE_FAILED" -> EnableFailed
            "UPDATING" -> Updating
            else -> SdkUnknown(value)
        }
    }
}
