/*
 * Holds two optional Double byte counts, one for search requests and one for writes; as Doubles
 * they can carry fractional values, and null means unset.
 */
package aws.sdk.kotlin.services.dynamodb.model

class VectorCapacity private constructor(builder: Builder) {
    val vectorSearchRequestBytes: Double? = builder.vectorSearchRequestBytes
    val vectorWriteRequestBytes: Double? = builder.vectorWriteRequestBytes

    class Builder {
        var vectorSearchRequestBytes: Double? = null
        var vectorWriteRequestBytes: Double? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): VectorCapacity = VectorCapacity(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
