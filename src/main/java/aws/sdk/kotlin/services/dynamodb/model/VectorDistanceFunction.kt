/*
 * Maps the three distance-function wire strings to singletons through fromValue, for example
 * "DOT_PRODUCT" to DotProduct, and wraps any other string in SdkUnknown so value always returns
 * the string it came from.
 */
package aws.sdk.kotlin.services.dynamodb.model

sealed class VectorDistanceFunction {
    abstract val value: String

    object Cosine : VectorDistanceFunction() { override val value = "COSINE" }
    object DotProduct : VectorDistanceFunction() { override val value = "DOT_PRODUCT" }
    object Euclidean : VectorDistanceFunction() { override val value = "EUCLIDEAN" }

    data class SdkUnknown(override val value: String) : VectorDistanceFunction()

    companion object {
        fun fromValue(value: String): VectorDistanceFunction = when (value) {
            "COSINE" -> Cosine
            "DOT_PRODUCT" -> DotProduct
            "EUCLIDEAN" -> Euclidean
            else -> SdkUnknown(value)
        }
    }
}
