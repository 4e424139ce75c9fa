/*
 * Holds a single optional read capacity unit value, built from a DSL block through the companion
 * invoke. Unlike ProvisionedThroughput it has no write capacity field. build copies the value as
 * set and leaves it null when the block does not assign it.
 */
package aws.sdk.kotlin.services.dynamodb.model

import aws.smithy.kotlin.runtime.SdkDsl

class ProvisionedThroughputOverride private constructor(builder: Builder) {
    val readCapacityUnits: Long? = builder.readCapacityUnits

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): ProvisionedThroughputOverride = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var readCapacityUnits: Long? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ProvisionedThroughputOverride = ProvisionedThroughputOverride(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
