/*
 * Request to write one item. It carries the table name, the item's attribute map, expected
 * conditions with a conditional operator, a condition expression with its name and value maps, and
 * options for what to return. It is built from a DSL block through the companion invoke. build
 * copies all eleven fields once and validates none, so even tableName and item may stay null.
 */
package aws.sdk.kotlin.services.dynamodb.model

import aws.smithy.kotlin.runtime.SdkDsl

class PutItemRequest private constructor(builder: Builder) {
    val tableName: String? = builder.tableName
    val item: Map<String, AttributeValue>? = builder.item
    val expected: Map<String, ExpectedAttributeValue>? = builder.expected
    val returnValues: ReturnValue? = builder.returnValues
    val returnConsumedCapacity: ReturnConsumedCapacity? = builder.returnConsumedCapacity
    val returnItemCollectionMetrics: ReturnItemCollectionMetrics? = builder.returnItemCollectionMetrics
    val conditionalOperator: ConditionalOperator? = builder.conditionalOperator
    val conditionExpression: String? = builder.conditionExpression
    /**
     * The name and value maps are plain maps stored as given; nothing checks that the placeholders
     * they define match the ones used in conditionExpression.
     */
    val expressionAttributeNames: Map<String, String>? = builder.expressionAttributeNames
    val expressionAttributeValues: Map<String, AttributeValue>? = builder.expressionAttributeValues
    val returnValuesOnConditionCheckFailure: ReturnValuesOnConditionCheckFailure? = builder.returnValuesOnConditionCheckFailure

    companion object {
        /**
         * For example, PutItemRequest { tableName = "T"; item = m } creates a Builder, runs the
         * block on it and calls build. The object keeps a reference to m itself, so later changes
         * to a mutable m show through.
         */
        inline operator fun invoke(block: Builder.() -> Unit): PutItemRequest = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var tableName: String? = null
        var item: Map<String, AttributeValue>? = null
        var expected: Map<String, ExpectedAttributeValue>? = null
        var returnValues: ReturnValue? = null
        var returnConsumedCapacity: ReturnConsumedCapacity? = null
        var returnItemCollectionMetrics: ReturnItemCollectionMetrics? = null
        var conditionalOperator: ConditionalOperator? = null
        var conditionExpression: String? = null
        var expressionAttributeNames: Map<String, String>? = null
        var expressionAttributeValues: Map<String, AttributeValue>? = null
        var returnValuesOnConditionCheckFailure: ReturnValuesOnConditionCheckFailure? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): PutItemRequest = PutItemRequest(this)

        /**
         * Returns this builder unchanged; no field is filled in or altered.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
