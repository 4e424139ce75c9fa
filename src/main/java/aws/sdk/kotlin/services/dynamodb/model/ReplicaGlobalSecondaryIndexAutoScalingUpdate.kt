/*
 * Pairs an index name with a change to that index's read auto-scaling settings. The companion
 * invoke runs the caller's block against a fresh Builder and then calls build, so the object is
 * fixed once the block returns; an empty block gives two null properties.
 */
package aws.sdk.kotlin.services.dynamodb.model

import aws.smithy.kotlin.runtime.SdkDsl

class ReplicaGlobalSecondaryIndexAutoScalingUpdate private constructor(builder: Builder) {
    val indexName: String? = builder.indexName
    val provisionedReadCapacityAutoScalingUpdate: AutoScalingSettingsUpdate? = builder.provisionedReadCapacityAutoScalingUpdate

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): ReplicaGlobalSecondaryIndexAutoScalingUpdate = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var indexName: String? = null
        var provisionedReadCapacityAutoScalingUpdate: AutoScalingSettingsUpdate? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ReplicaGlobalSecondaryIndexAutoScalingUpdate = ReplicaGlobalSecondaryIndexAutoScalingUpdate(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
