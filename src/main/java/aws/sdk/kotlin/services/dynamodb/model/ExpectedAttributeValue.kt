/*
 * Caller-built expectation on one attribute. It combines an optional single value, an exists flag,
 * an optional ComparisonOperator and an optional list of values to compare against.
 */
package aws.sdk.kotlin.services.dynamodb.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * build checks none of the four fields against one another, so setting both value and
 * attributeValueList, or exists = false together with a value, still builds.
 */
class ExpectedAttributeValue private constructor(builder: Builder) {
    val value: AttributeValue? = builder.value
    val exists: Boolean? = builder.exists
    val comparisonOperator: ComparisonOperator? = builder.comparisonOperator
    val attributeValueList: List<AttributeValue>? = builder.attributeValueList

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): ExpectedAttributeValue = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var value: AttributeValue? = null
        var exists: Boolean? = null
        var comparisonOperator: ComparisonOperator? = null
        var attributeValueList: List<AttributeValue>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ExpectedAttributeValue = ExpectedAttributeValue(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
