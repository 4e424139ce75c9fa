/*
 * Filter condition built through the DSL from an optional list of values and a required
 * ComparisonOperator.
 */
package aws.sdk.kotlin.services.dynamodb.model

import aws.smithy.kotlin.runtime.SdkDsl

class Condition private constructor(builder: Builder) {
    val attributeValueList: List<AttributeValue>? = builder.attributeValueList
    /**
     * Checked when build runs: leaving comparisonOperator unset makes Condition { } throw
     * IllegalArgumentException with this message, while an unset attributeValueList simply stays
     * null.
     */
    val comparisonOperator: ComparisonOperator = requireNotNull(builder.comparisonOperator) { "A non-null value must be provided for comparisonOperator" }

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): Condition = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var attributeValueList: List<AttributeValue>? = null
        var comparisonOperator: ComparisonOperator? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): Condition = Condition(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
