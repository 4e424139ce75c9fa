/*
 * Read-only reason entry holding an optional item map plus an optional code and message string.
 * Only code in this module can build it, through the internal Builder.
 */
package aws.sdk.kotlin.services.dynamodb.model

class CancellationReason private constructor(builder: Builder) {
    val item: Map<String, AttributeValue>? = builder.item
    val code: String? = builder.code
    val message: String? = builder.message

    class Builder {
        var item: Map<String, AttributeValue>? = null
        var code: String? = null
        var message: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): CancellationReason = CancellationReason(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
