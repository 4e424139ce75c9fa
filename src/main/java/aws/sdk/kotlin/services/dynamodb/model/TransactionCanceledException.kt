/*
 * Exception whose message is handed to the DynamoDbException base and whose cancellationReasons
 * list, possibly null, stays readable by any caller that catches it.
 */
package aws.sdk.kotlin.services.dynamodb.model

class TransactionCanceledException private constructor(builder: Builder) : DynamoDbException(builder.message) {
    val cancellationReasons: List<CancellationReason>? = builder.cancellationReasons

    class Builder {
        var message: String? = null
        var cancellationReasons: List<CancellationReason>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): TransactionCanceledException = TransactionCanceledException(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
