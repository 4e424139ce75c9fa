/*
 * Lists the five return-value choices as singleton objects, each with its string form in value,
 * plus SdkUnknown for any other string.
 */
package aws.sdk.kotlin.services.dynamodb.model

sealed class ReturnValue {
    abstract val value: String

    object None : ReturnValue() { override val value = "NONE" }
    object AllOld : ReturnValue() { override val value = "ALL_OLD" }
    object UpdatedOld : ReturnValue() { override val value = "UPDATED_OLD" }
    object AllNew : ReturnValue() { override val value = "ALL_NEW" }
    object UpdatedNew : ReturnValue() { override val value = "UPDATED_NEW" }

    /**
     * SdkUnknown is a data class, so two SdkUnknown values with the same string are equal. Each
     * known case is one shared object.
     */
    data class SdkUnknown(override val value: String) : ReturnValue()

    companion object {
        fun fromValue(value: String): ReturnValue = when (value) {
            "NONE" -> None
            "ALL_OLD" -> AllOld
            "UPDATED_OLD" -> UpdatedOld
            "ALL_NEW" -> AllNew
            "UPDATED_NEW" -> UpdatedNew
            else -> SdkUnknown(value)
        }
    }
}
