/*
 * Error type carrying only a message. build passes the builder's message, which may be null,
 * straight to the DynamoDbException constructor, and only module code can create the Builder.
 */
package aws.sdk.kotlin.services.dynamodb.model

class GlobalTableNotFoundException private constructor(builder: Builder) : DynamoDbException(builder.message) {

    class Builder {
        var message: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): GlobalTableNotFoundException = GlobalTableNotFoundException(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
