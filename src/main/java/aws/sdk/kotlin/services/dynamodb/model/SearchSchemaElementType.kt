/*
 * Offers HASH or INLINE_FILTER as singleton objects. fromValue maps those exact strings back to
 * their objects and returns SdkUnknown for any other string, so "hash" becomes SdkUnknown("hash").
 */
package aws.sdk.kotlin.services.dynamodb.model

sealed class SearchSchemaElementType {
    abstract val value: String

    object Hash : SearchSchemaElementType() { override val value = "HASH" }
    object InlineFilter : SearchSchemaElementType() { override val value = "INLINE_FILTER" }

    data class SdkUnknown(override val value: String) : SearchSchemaElementType()

    companion object {
        fun fromValue(value: String): SearchSchemaElementType = when (value) {
            "HASH" -> Hash
            "INLINE_FILTER" -> InlineFilter
            else -> SdkUnknown(value)
        }
    }
}
