/*
 * Holds optional maximum read and write request unit limits, built from a DSL block through the
 * companion invoke. build copies both Long values as set, with no check for negative numbers or
 * for one being set without the other.
 */
package aws.sdk.kotlin.services.dynamodb.model

import aws.smithy.kotlin.runtime.SdkDsl

class OnDemandThroughput private constructor(builder: Builder) {
    val maxReadRequestUnits: Long? = builder.maxReadRequestUnits
    val maxWriteRequestUnits: Long? = builder.maxWriteRequestUnits

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): OnDemandThroughput = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var maxReadRequestUnits: Long? = null
        var maxWriteRequestUnits: Long? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): OnDemandThroughput = OnDemandThroughput(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
