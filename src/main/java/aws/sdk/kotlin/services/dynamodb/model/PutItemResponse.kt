/*
 * Holds three nullable read-only values of a put-item response, each read from the Builder when
 * build runs. The constructor is private and the Builder constructor internal, so only code in
 * this module can create one.
 */
package aws.sdk.kotlin.services.dynamodb.model

class PutItemResponse private constructor(builder: Builder) {
    val attributes: Map<String, AttributeValue>? = builder.attributes
    val consumedCapacity: ConsumedCapacity? = builder.consumedCapacity
    val itemCollectionMetrics: ItemCollectionMetrics? = builder.itemCollectionMetrics

    class Builder {
        var attributes: Map<String, AttributeValue>? = null
        var consumedCapacity: ConsumedCapacity? = null
        var itemCollectionMetrics: ItemCollectionMetrics? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): PutItemResponse = PutItemResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
