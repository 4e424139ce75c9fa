/*
 * Pairs a reason with a resource; both are plain nullable Strings rather than enums, so any text
 * passes through unchanged.
 */
package aws.sdk.kotlin.services.dynamodb.model

class ThrottlingReason private constructor(builder: Builder) {
    val reason: String? = builder.reason
    val resource: String? = builder.resource

    class Builder {
        var reason: String? = null
        var resource: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ThrottlingReason = ThrottlingReason(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
