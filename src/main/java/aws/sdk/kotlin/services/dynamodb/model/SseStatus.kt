/*
 * Lists five SSE states as singleton objects, each with its string form. fromValue maps an exact
 * match back to its object and anything else to SdkUnknown, so an unlisted string such as "PAUSED"
 * is kept as SdkUnknown("PAUSED") rather than rejected.
 */
package aws.sdk.kotlin.services.dynamodb.model

sealed class SseStatus {
    abstract val value: String

    object Enabling : SseStatus() { override val value = "ENABLING" }
    object Enabled : SseStatus() { override val value = "ENABLED" }
    object Disabling : SseStatus() { override val value = "DISABLING" }
    object Disabled : SseStatus() { override val value = "DISABLED" }
    object Updating : SseStatus() { override val value = "UPDATING" }

    data class SdkUnknown(override val value: String) : SseStatus()

    companion object {
        fun fromValue(value: String): SseStatus = when (value) {
            "ENABLING" -> Enabling
            "ENABLED" -> Enabled
            "DISABLING" -> Disabling
            "DISABLED" -> Disabled
            "UPDATING" -> Updating
            else -> SdkUnknown(value)
        }
    }
}
