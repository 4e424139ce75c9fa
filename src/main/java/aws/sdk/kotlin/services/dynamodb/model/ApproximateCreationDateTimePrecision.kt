/*
 * Closed set of the two precision strings: each known string maps to a singleton object whose
 * value is that string, and any other string is kept in SdkUnknown.
 */
package aws.sdk.kotlin.services.dynamodb.model

sealed class ApproximateCreationDateTimePrecision {
    abstract val value: String

    object Millisecond : ApproximateCreationDateTimePrecision() { override val value = "MILLISECOND" }
    object Microsecond : ApproximateCreationDateTimePrecision() { override val value = "MICROSECOND" }

    data class SdkUnknown(override val value: String) : ApproximateCreationDateTimePrecision()

    companion object {
        /**
         * The match is exact and case-sensitive, so fromValue("MICROSECOND") returns Microsecond
         * while fromValue("microsecond") returns SdkUnknown("microsecond"), whose value gives the
         * string back unchanged.
         */
        fun fromValue(value: String): ApproximateCreationDateTimePrecision = when (value) {
            "MILLISECOND" -> Millisecond
            "MICROSECOND" -> Microsecond
            else -> SdkUnknown(value)
        }
    }
}
