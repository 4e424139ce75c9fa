/*
 * Describes a settings change for one replica region, built through the companion invoke.
 * regionName is the only property the constructor enforces, so build fails if the block left it
 * null. Read capacity, auto-scaling, per-index updates and table class may all be omitted.
 */
package aws.sdk.kotlin.services.dynamodb.model

import aws.smithy.kotlin.runtime.SdkDsl

class ReplicaSettingsUpdate private constructor(builder: Builder) {
    /**
     * requireNotNull throws IllegalArgumentException with this message. For example,
     * ReplicaSettingsUpdate { replicaProvisionedReadCapacityUnits = 5 } fails inside build, and no
     * object is returned.
     */
    val regionName: String = requireNotNull(builder.regionName) { "A non-null value must be provided for regionName" }
    val replicaProvisionedReadCapacityUnits: Long? = builder.replicaProvisionedReadCapacityUnits
    val replicaProvisionedReadCapacityAutoScalingSettingsUpdate: AutoScalingSettingsUpdate? = builder.replicaProvisionedReadCapacityAutoScalingSettingsUpdate
    val replicaGlobalSecondaryIndexSettingsUpdate: List<ReplicaGlobalSecondaryIndexSettingsUpdate>? = builder.replicaGlobalSecondaryIndexSettingsUpdate
    val replicaTableClass: TableClass? = builder.replicaTableClass

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): ReplicaSettingsUpdate = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        /**
         * This property is nullable in the Builder so the Builder can start empty; the null check
         * waits until build.
         */
        var regionName: String? = null
        var replicaProvisionedReadCapacityUnits: Long? = null
        var replicaProvisionedReadCapacityAutoScalingSettingsUpdate: AutoScalingSettingsUpdate? = null
        var replicaGlobalSecondaryIndexSettingsUpdate: List<ReplicaGlobalSecondaryIndexSettingsUpdate>? = null
        var replicaTableClass: TableClass? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ReplicaSettingsUpdate = ReplicaSettingsUpdate(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
