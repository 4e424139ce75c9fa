/*
 * Gathers the inputs of a vector search request, built through the companion invoke. It holds the
 * table and index names, the search vector, a topK count, optional condition and projection
 * expressions with their name and value maps, and a consumed-capacity choice. All are nullable,
 * and build checks none of them.
 */
package aws.sdk.kotlin.services.dynamodb.model

import aws.smithy.kotlin.runtime.SdkDsl

class SearchVectorsRequest private constructor(builder: Builder) {
    val tableName: String? = builder.tableName
    val indexName: String? = builder.indexName
    val searchVector: List<AttributeValue>? = builder.searchVector
    /**
     * topK is kept as given: build accepts null, zero or a negative value, and no range check
     * happens here.
     */
    val topK: Int? = builder.topK
    val searchConditionExpression: String? = builder.searchConditionExpression
    val projectionExpression: String? = builder.projectionExpression
    /**
     * Keys and values pass through as given, and nothing ties them to the placeholders used in the
     * expressions.
     */
    val expressionAttributeNames: Map<String, String>? = builder.expressionAttributeNames
    val expressionAttributeValues: Map<String, AttributeValue>? = builder.expressionAttributeValues
    val returnConsumedCapacity: ReturnConsumedCapacity? = builder.returnConsumedCapacity

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): SearchVectorsRequest = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var tableName: String? = null
        var indexName: String? = null
        var searchVector: List<AttributeValue>? = null
        var topK: Int? = null
        var searchConditionExpression: String? = null
        var projectionExpression: String? = null
        var expressionAttributeNames: Map<String, String>? = null
        var expressionAttributeValues: Map<String, AttributeValue>? = null
        var returnConsumedCapacity: ReturnConsumedCapacity? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): SearchVectorsRequest = SearchVectorsRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
