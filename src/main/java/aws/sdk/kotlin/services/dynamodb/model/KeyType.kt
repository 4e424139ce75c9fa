/*
 * Two key roles, HASH and RANGE. fromValue maps exact strings to the objects and wraps any other
 * text in SdkUnknown, so that text is kept.
 */
package aws.sdk.kotlin.services.dynamodb.model

sealed class KeyType {
    abstract val value: String

    object Hash : KeyType() { override val value = "HASH" }
    object Range : KeyType() { override val value = "RANGE" }

    data class SdkUnknown(override val value: String) : KeyType()

    companion object {
        fun fromValue(value: String): KeyType = when (value) {
            "HASH" -> Hash
            "RANGE" -> Range
            else -> SdkUnknown(value)
        }
    }
}
