/*
 * Wraps one item as a map from attribute name to AttributeValue, null when unset. Only module code
 * can build it, through the internal Builder.
 */
package aws.sdk.kotlin.services.dynamodb.model

class ItemResponse private constructor(builder: Builder) {
    val item: Map<String, AttributeValue>? = builder.item

    class Builder {
        var item: Map<String, AttributeValue>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ItemResponse = ItemResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
