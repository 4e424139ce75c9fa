/*
 * Offers AES256 or KMS as singleton objects. fromValue maps those exact strings back to their
 * objects, and any other string, including lowercase "kms", becomes SdkUnknown.
 */
package aws.sdk.kotlin.services.dynamodb.model

sealed class SseType {
    abstract val value: String

    object Aes256 : SseType() { override val value = "AES256" }
    object Kms : SseType() { override val value = "KMS" }

    data class SdkUnknown(override val value: String) : SseType()

    companion object {
        fun fromValue(value: String): SseType = when (value) {
            "AES256" -> Aes256
            "KMS" -> Kms
            else -> SdkUnknown(value)
        }
    }
}
