/*
 * Response holding an optional TimeToLiveSpecification; since that type requires both of its
 * fields at construction, a non-null value here always has enabled and attributeName set.
 */
package aws.sdk.kotlin.services.dynamodb.model

class UpdateTimeToLiveResponse private constructor(builder: Builder) {
    val timeToLiveSpecification: TimeToLiveSpecification? = builder.timeToLiveSpecification

    class Builder {
        var timeToLiveSpecification: TimeToLiveSpecification? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): UpdateTimeToLiveResponse = UpdateTimeToLiveResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
