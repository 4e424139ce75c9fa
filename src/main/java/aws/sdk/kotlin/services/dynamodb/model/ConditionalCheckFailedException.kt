/*
 * Service error that passes its message up to DynamoDbException and also carries an optional item
 * map. Because it is a subclass, any catch of DynamoDbException also catches it.
 */
package aws.sdk.kotlin.services.dynamodb.model

class ConditionalCheckFailedException private constructor(builder: Builder) : DynamoDbException(builder.message) {
    val item: Map<String, AttributeValue>? = builder.item

    class Builder {
        var message: String? = null
        var item: Map<String, AttributeValue>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ConditionalCheckFailedException = ConditionalCheckFailedException(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
