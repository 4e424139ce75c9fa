/*
 * Offers SIZE or NONE as singleton objects. fromValue maps those exact strings back to their
 * objects and wraps any other string in SdkUnknown, whose value keeps the original text.
 */
package aws.sdk.kotlin.services.dynamodb.model

sealed class ReturnItemCollectionMetrics {
    abstract val value: String

    object Size : ReturnItemCollectionMetrics() { override val value = "SIZE" }
    object None : ReturnItemCollectionMetrics() { override val value = "NONE" }

    data class SdkUnknown(override val value: String) : ReturnItemCollectionMetrics()

    companion object {
        fun fromValue(value: String): ReturnItemCollectionMetrics = when (value) {
            "SIZE" -> Size
            "NONE" -> None
            else -> SdkUnknown(value)
        }
    }
}
