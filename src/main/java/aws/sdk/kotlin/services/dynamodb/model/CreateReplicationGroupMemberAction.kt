/*
 * Caller-built description of one replica to add: a region name, an optional key id, throughput
 * overrides for provisioned and on-demand modes, per-index replica settings and a table class
 * override. Every field is optional, so CreateReplicationGroupMemberAction { } builds without
 * error even with regionName null.
 */
package aws.sdk.kotlin.services.dynamodb.model

import aws.smithy.kotlin.runtime.SdkDsl

class CreateReplicationGroupMemberAction private constructor(builder: Builder) {
    val regionName: String? = builder.regionName
    val kmsMasterKeyId: String? = builder.kmsMasterKeyId
    /**
     * Both overrides can be set at the same time; build does not check that only one applies.
     */
    val provisionedThroughputOverride: ProvisionedThroughputOverride? = builder.provisionedThroughputOverride
    val onDemandThroughputOverride: OnDemandThroughputOverride? = builder.onDemandThroughputOverride
    val globalSecondaryIndexes: List<ReplicaGlobalSecondaryIndex>? = builder.globalSecondaryIndexes
    val tableClassOverride: TableClass? = builder.tableClassOverride

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): CreateReplicationGroupMemberAction = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var regionName: String? = null
        var kmsMasterKeyId: String? = null
        var provisionedThroughputOverride: ProvisionedThroughputOverride? = null
        var onDemandThroughputOverride: OnDemandThroughputOverride? = null
        var globalSecondaryIndexes: List<ReplicaGlobalSecondaryIndex>? = null
        var tableClassOverride: TableClass? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): CreateReplicationGroupMemberAction = CreateReplicationGroupMemberAction(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
