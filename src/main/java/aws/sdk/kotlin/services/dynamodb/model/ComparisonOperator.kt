/*
 * Closed set of thirteen comparison operator strings, each a singleton object whose value is its
 * wire string, plus SdkUnknown for any string not listed.
 */
package aws.sdk.kotlin.services.dynamodb.model

sealed class ComparisonOperator {
    abstract val value: String

    object Eq : ComparisonOperator() { override val value = "EQ" }
    object Ne : ComparisonOperator() { override val value = "NE" }
    object In : ComparisonOperator() { override val value = "IN" }
    object Le : ComparisonOperator() { override val value = "LE" }
    object Lt : ComparisonOperator() { override val value = "LT" }
    object Ge : ComparisonOperator() { override val value = "GE" }
    object Gt : ComparisonOperator() { override val value = "GT" }
    object Between : ComparisonOperator() { override val value = "BETWEEN" }
    object NotNull : ComparisonOperator() { override val value = "NOT_NULL" }
    object Null : ComparisonOperator() { override val value = "NULL" }
    object Contains : ComparisonOperator() { override val value = "CONTAINS" }
    object NotContains : ComparisonOperator() { override val value = "NOT_CONTAINS" }
    object BeginsWith : ComparisonOperator() { override val value = "BEGINS_WITH" }

    data class SdkUnknown(override val value: String) : ComparisonOperator()

    companion object {
        /**
         * The match is exact and case-sensitive: fromValue("BEGINS_WITH") returns BeginsWith,
         * while fromValue("begins_with") returns SdkUnknown("begins_with"). Known cases are
         * singletons and can be compared with ===. SdkUnknown instances compare by their stored
         * string, so SdkUnknown("EQ") is not equal to Eq.
         */
        fun fromValue(value: String): ComparisonOperator = when (value) {
            "EQ" -> Eq
            "NE" -> Ne
            "IN" -> In
            "LE" -> Le
            "LT" -> Lt
            "GE" -> Ge
            "GT" -> Gt
            "BETWEEN" -> Between
            "NOT_NULL" -> NotNull
            "NULL" -> Null
            "CONTAINS" -> Contains
            "NOT_CONTAINS" -> NotContains
            "BEGINS_WITH" -> BeginsWith
            else -> SdkUnknown(value)
        }
    }
}
