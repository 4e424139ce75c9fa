/*
 * Offers ALL_OLD or NONE as singleton objects. fromValue checks for exactly these two strings and
 * returns SdkUnknown for anything else, so it never throws on an unlisted or misspelt value.
 */
package aws.sdk.kotlin.services.dynamodb.model

sealed class ReturnValuesOnConditionCheckFailure {
    abstract val value: String

    object AllOld : ReturnValuesOnConditionCheckFailure() { override val value = "ALL_OLD" }
    object None : ReturnValuesOnConditionCheckFailure() { override val value = "NONE" }

    data class SdkUnknown(override val value: String) : ReturnValuesOnConditionCheckFailure()

    companion object {
        fun fromValue(value: String): ReturnValuesOnConditionCheckFailure = when (value) {
            "ALL_OLD" -> AllOld
            "NONE" -> None
            else -> SdkUnknown(value)
        }
    }
}
