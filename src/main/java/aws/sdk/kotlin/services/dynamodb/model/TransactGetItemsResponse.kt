/*
 * Holds two optional lists, consumed capacity and item responses, taken by reference from the
 * Builder; outside this module there is no way to create one, since both constructors and build
 * are private or internal.
 */
package aws.sdk.kotlin.services.dynamodb.model

class TransactGetItemsResponse private constructor(builder: Builder) {
    val consumedCapacity: List<ConsumedCapacity>? = builder.consumedCapacity
    val responses: List<ItemResponse>? = builder.responses

    class Builder {
        var consumedCapacity: List<ConsumedCapacity>? = null
        var responses: List<ItemResponse>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): TransactGetItemsResponse = TransactGetItemsResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
