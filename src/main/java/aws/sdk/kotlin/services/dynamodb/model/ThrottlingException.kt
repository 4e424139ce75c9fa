/*
 * Exception type whose builder message goes to the DynamoDbException base constructor and whose
 * throttlingReasons list is copied into a val for callers to read.
 */
package aws.sdk.kotlin.services.dynamodb.model

class ThrottlingException private constructor(builder: Builder) : DynamoDbException(builder.message) {
    val throttlingReasons: List<ThrottlingReason>? = builder.throttlingReasons

    class Builder {
        var message: String? = null
        var throttlingReasons: List<ThrottlingReason>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ThrottlingException = ThrottlingException(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
