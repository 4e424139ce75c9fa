/*
 * Closed set of replication mode values, each object holding its wire string. fromValue matches
 * the string exactly, so a value in a different case or one not listed becomes an SdkUnknown that
 * keeps the raw text, and reading value back returns that text unchanged.
 */
package aws.sdk.kotlin.services.dynamodb.model

sealed class GlobalTableSettingsReplicationMode {
    abstract val value: String

    object Enabled : GlobalTableSettingsReplicationMode() { override val value = "ENABLED" }
    object Disabled : GlobalTableSettingsReplicationMode() { override val value = "DISABLED" }
    object EnabledWithOverrides : GlobalTableSettingsReplicationMode() { override val value = "ENABLED_WITH_OVERRIDES" }

    data class SdkUnknown(override val value: String) : GlobalTableSettingsReplicationMode()

    companion object {
        fun fromValue(value: String): GlobalTableSettingsReplicationMode = when (value) {
            "ENABLED" -> Enabled
            "DISABLED" -> Disabled
            "ENABLED_WITH_OVERRIDES" -> EnabledWithOverrides
            else -> SdkUnknown(value)
        }
    }
}
