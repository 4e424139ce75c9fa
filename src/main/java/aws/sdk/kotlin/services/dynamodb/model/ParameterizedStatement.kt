/*
 * A statement string with an optional list of AttributeValue parameters and an optional
 * ReturnValuesOnConditionCheckFailure setting, built from a DSL block. statement is required: the
 * constructor throws IllegalArgumentException if the block never set it. parameters may be null or
 * of any length, and nothing checks that their count fits the statement.
 */
package aws.sdk.kotlin.services.dynamodb.model

import aws.smithy.kotlin.runtime.SdkDsl

class ParameterizedStatement private constructor(builder: Builder) {
    val statement: String = requireNotNull(builder.statement) { "A non-null value must be provided for statement" }
    val parameters: List<AttributeValue>? = builder.parameters
    val returnValuesOnConditionCheckFailure: ReturnValuesOnConditionCheckFailure? = builder.returnValuesOnConditionCheckFailure

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): ParameterizedStatement = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var statement: String? = null
        var parameters: List<AttributeValue>? = null
        var returnValuesOnConditionCheckFailure: ReturnValuesOnConditionCheckFailure? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ParameterizedStatement = ParameterizedStatement(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
