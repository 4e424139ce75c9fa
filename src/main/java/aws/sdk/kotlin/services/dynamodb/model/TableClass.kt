/*
 * Represents a table class as a closed set of singleton objects, each carrying in value the exact
 * string used on the wire.
 */
package aws.sdk.kotlin.services.dynamodb.model

sealed class TableClass {
    abstract val value: String

    object Standard : TableClass() { override val value = "STANDARD" }
    object StandardInfrequentAccess : TableClass() { override val value = "STANDARD_INFREQUENT_ACCESS" }

    data class SdkUnknown(override val value: String) : TableClass()

    companion object {
        /**
         * Matching is exact and case-sensitive, so "standard" becomes SdkUnknown("standard") and
         * keeps the string unchanged.
         */
        fun fromValue(value: String): TableClass = when (value) {
            "STANDARD" -> Standard
            "STANDARD_INFREQUENT_ACCESS" -> StandardInfrequentAccess
            else -> SdkUnknown(value)
        }
    }
}
