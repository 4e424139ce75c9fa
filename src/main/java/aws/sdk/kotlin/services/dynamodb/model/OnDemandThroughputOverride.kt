/*
 * Holds a single optional maximum for read request units, built through the companion invoke from
 * a DSL block. Unlike OnDemandThroughput it has no write limit. build copies the one value, which
 * stays null if the block leaves it unset.
 */
package aws.sdk.kotlin.services.dynamodb.model

import aws.smithy.kotlin.runtime.SdkDsl

class OnDemandThroughputOverride private constructor(builder: Builder) {
    val maxReadRequestUnits: Long? = builder.maxReadRequestUnits

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): OnDemandThroughputOverride = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var maxReadRequestUnits: Long? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): OnDemandThroughputOverride = OnDemandThroughputOverride(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
