/*
 * Maps AND and OR to singleton cases and keeps any other string, matched case-sensitively, in
 * SdkUnknown.
 */
package aws.sdk.kotlin.services.dynamodb.model

sealed class ConditionalOperator {
    abstract val value: String

    object And : ConditionalOperator() { override val value = "AND" }
    object Or : ConditionalOperator() { override val value = "OR" }

    data class SdkUnknown(override val value: String) : ConditionalOperator()

    companion object {
        fun fromValue(value: String): ConditionalOperator = when (value) {
            "AND" -> And
            "OR" -> Or
            else -> SdkUnknown(value)
        }
    }
}
