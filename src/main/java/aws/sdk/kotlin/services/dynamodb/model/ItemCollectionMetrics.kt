/*
 * Read-only pair of an item collection key map and a list of Double size estimates. Module code
 * builds it, and both fields are nullable and stored as given, with no check on the list's length
 * or order.
 */
package aws.sdk.kotlin.services.dynamodb.model

class ItemCollectionMetrics private constructor(builder: Builder) {
    val itemCollectionKey: Map<String, AttributeValue>? = builder.itemCollectionKey
    val sizeEstimateRangeGb: List<Double>? = builder.sizeEstimateRangeGb

    class Builder {
        var itemCollectionKey: Map<String, AttributeValue>? = null
        var sizeEstimateRangeGb: List<Double>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ItemCollectionMetrics = ItemCollectionMetrics(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
