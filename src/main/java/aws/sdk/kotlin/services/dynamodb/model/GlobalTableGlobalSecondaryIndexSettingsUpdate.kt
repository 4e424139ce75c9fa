/*
 * Describes a settings change for one index of a global table: a fixed write capacity value and an
 * auto-scaling settings update. The companion invoke builds it from a DSL block. build copies the
 * three builder fields and checks nothing, so the object can carry both, either or neither
 * capacity option.
 */
package aws.sdk.kotlin.services.dynamodb.model

import aws.smithy.kotlin.runtime.SdkDsl

class GlobalTableGlobalSecondaryIndexSettingsUpdate private constructor(builder: Builder) {
    val indexName: String? = builder.indexName
    val provisionedWriteCapacityUnits: Long? = builder.provisionedWriteCapacityUnits
    val provisionedWriteCapacityAutoScalingSettingsUpdate: AutoScalingSettingsUpdate? = builder.provisionedWriteCapacityAutoScalingSettingsUpdate

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): GlobalTableGlobalSecondaryIndexSettingsUpdate = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var indexName: String? = null
        var provisionedWriteCapacityUnits: Long? = null
        var provisionedWriteCapacityAutoScalingSettingsUpdate: AutoScalingSettingsUpdate? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): GlobalTableGlobalSecondaryIndexSettingsUpdate = GlobalTableGlobalSecondaryIndexSettingsUpdate(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
