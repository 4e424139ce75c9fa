/*
 * An exception for a missing replica. Its only data is the message, which the Builder hands to the
 * DynamoDbException constructor, and which is null when unset.
 */
package aws.sdk.kotlin.services.dynamodb.model

class ReplicaNotFoundException private constructor(builder: Builder) : DynamoDbException(builder.message) {

    class Builder {
        var message: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ReplicaNotFoundException = ReplicaNotFoundException(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
