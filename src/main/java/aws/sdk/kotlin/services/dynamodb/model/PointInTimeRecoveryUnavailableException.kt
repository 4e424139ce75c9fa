/*
 * Exception carrying only a message. The internal Builder holds it, null when unset, and build
 * passes it directly to the DynamoDbException constructor.
 */
package aws.sdk.kotlin.services.dynamodb.model

class PointInTimeRecoveryUnavailableException private constructor(builder: Builder) : DynamoDbException(builder.message) {

    class Builder {
        var message: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): PointInTimeRecoveryUnavailableException = PointInTimeRecoveryUnavailableException(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
