/*
 * Lists the scalar attribute types S, N and B as singleton objects whose value is the same single
 * letter. fromValue maps those letters back to their objects and wraps any other string in
 * SdkUnknown.
 */
package aws.sdk.kotlin.services.dynamodb.model

sealed class ScalarAttributeType {
    abstract val value: String

    object S : ScalarAttributeType() { override val value = "S" }
    object N : ScalarAttributeType() { override val value = "N" }
    object B : ScalarAttributeType() { override val value = "B" }

    data class SdkUnknown(override val value: String) : ScalarAttributeType()

    companion object {
        fun fromValue(value: String): ScalarAttributeType = when (value) {
            "S" -> S
            "N" -> N
            "B" -> B
            else -> SdkUnknown(value)
        }
    }
}
