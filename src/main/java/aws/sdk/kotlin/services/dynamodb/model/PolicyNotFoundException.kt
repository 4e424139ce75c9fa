/*
 * Exception whose only field is a nullable message, forwarded from the internal Builder to
 * DynamoDbException when build runs.
 */
package aws.sdk.kotlin.services.dynamodb.model

class PolicyNotFoundException private constructor(builder: Builder) : DynamoDbException(builder.message) {

    class Builder {
        var message: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): PolicyNotFoundException = PolicyNotFoundException(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
