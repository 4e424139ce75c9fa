/*
 * Three projection kinds: ALL, KEYS_ONLY and INCLUDE. fromValue maps exact strings to the
 * singletons and wraps any other string, such as "keys_only", in SdkUnknown, keeping the text for
 * value.
 */
package aws.sdk.kotlin.services.dynamodb.model

sealed class ProjectionType {
    abstract val value: String

    object All : ProjectionType() { override val value = "ALL" }
    object KeysOnly : ProjectionType() { override val value = "KEYS_ONLY" }
    object Include : ProjectionType() { override val value = "INCLUDE" }

    data class SdkUnknown(override val value: String) : ProjectionType()

    companion object {
        fun fromValue(value: String): ProjectionType = when (value) {
            "ALL" -> All
            "KEYS_ONLY" -> KeysOnly
            "INCLUDE" -> Include
            else -> SdkUnknown(value)
        }
    }
}
