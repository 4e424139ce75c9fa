/*
 * Lists the three consumed-capacity choices as singleton objects, each carrying its string form.
 * SdkUnknown holds any string that fromValue does not recognise.
 */
package aws.sdk.kotlin.services.dynamodb.model

sealed class ReturnConsumedCapacity {
    abstract val value: String

    object Indexes : ReturnConsumedCapacity() { override val value = "INDEXES" }
    object Total : ReturnConsumedCapacity() { override val value = "TOTAL" }
    object None : ReturnConsumedCapacity() { override val value = "NONE" }

    data class SdkUnknown(override val value: String) : ReturnConsumedCapacity()

    companion object {
        /**
         * For example, fromValue("TOTAL") returns the Total object, while fromValue("total")
         * returns SdkUnknown("total").
         */
        fun fromValue(value: String): ReturnConsumedCapacity = when (value) {
            "INDEXES" -> Indexes
            "TOTAL" -> Total
            "NONE" -> None
            else -> SdkUnknown(value)
        }
    }
}
