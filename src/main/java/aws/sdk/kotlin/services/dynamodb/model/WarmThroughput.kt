/*
 * Pair of read and write units per second, both optional Longs, built through the DSL invoke;
 * unlike TableWarmThroughputDescription it carries no status.
 */
package aws.sdk.kotlin.services.dynamodb.model

import aws.smithy.kotlin.runtime.SdkDsl

class WarmThroughput private constructor(builder: Builder) {
    val readUnitsPerSecond: Long? = builder.readUnitsPerSecond
    val writeUnitsPerSecond: Long? = builder.writeUnitsPerSecond

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): WarmThroughput = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var readUnitsPerSecond: Long? = null
        var writeUnitsPerSecond: Long? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): WarmThroughput = WarmThroughput(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
