/*
 * Describes an auto-scaling change for one replica. A caller's block fills the Builder's mutable
 * properties, build passes the Builder to the private constructor, and each property is read once
 * into a read-only val. Any of the properties may stay null.
 */
package aws.sdk.kotlin.services.dynamodb.model

import aws.smithy.kotlin.runtime.SdkDsl

class ReplicaAutoScalingUpdate private constructor(builder: Builder) {
    val regionName: String? = builder.regionName
    val replicaGlobalSecondaryIndexUpdates: List<ReplicaGlobalSecondaryIndexAutoScalingUpdate>? = builder.replicaGlobalSecondaryIndexUpdates
    val replicaProvisionedReadCapacityAutoScalingUpdate: AutoScalingSettingsUpdate? = builder.replicaProvisionedReadCapacityAutoScalingUpdate

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): ReplicaAutoScalingUpdate = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var regionName: String? = null
        var replicaGlobalSecondaryIndexUpdates: List<ReplicaGlobalSecondaryIndexAutoScalingUpdate>? = null
        var replicaProvisionedReadCapacityAutoScalingUpdate: AutoScalingSettingsUpdate? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ReplicaAutoScalingUpdate = ReplicaAutoScalingUpdate(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
