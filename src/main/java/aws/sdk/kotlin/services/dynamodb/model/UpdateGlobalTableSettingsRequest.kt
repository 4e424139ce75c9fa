/*
 * Request with six optional settings for a global table; the DSL invoke applies the block to a new
 * Builder and builds with no validation, so any field left unset is null. The billing mode, write
 * capacity units, auto-scaling update and the per-index and per-replica update lists are
 * independent fields, and nothing here checks them against one another.
 */
package aws.sdk.kotlin.services.dynamodb.model

import aws.smithy.kotlin.runtime.SdkDsl

class UpdateGlobalTableSettingsRequest private constructor(builder: Builder) {
    val globalTableName: String? = builder.globalTableName
    val globalTableBillingMode: BillingMode? = builder.globalTableBillingMode
    /**
     * Long, so values beyond Int range fit; null means not set, which is different from zero.
     */
    val globalTableProvisionedWriteCapacityUnits: Long? = builder.globalTableProvisionedWriteCapacityUnits
    val globalTableProvisionedWriteCapacityAutoScalingSettingsUpdate: AutoScalingSettingsUpdate? = builder.globalTableProvisionedWriteCapacityAutoScalingSettingsUpdate
    /**
     * The lists are assigned, not copied, so changing a mutable list after build changes what this
     * request holds.
     */
    val globalTableGlobalSecondaryIndexSettingsUpdate: List<GlobalTableGlobalSecondaryIndexSettingsUpdate>? = builder.globalTableGlobalSecondaryIndexSettingsUpdate
    val replicaSettingsUpdate: List<ReplicaSettingsUpdate>? = builder.replicaSettingsUpdate

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): UpdateGlobalTableSettingsRequest = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var globalTableName: String? = null
        var globalTableBillingMode: BillingMode? = null
        var globalTableProvisionedWriteCapacityUnits: Long? = null
        var globalTableProvisionedWriteCapacityAutoScalingSettingsUpdate: AutoScalingSettingsUpdate? = null
        var globalTableGlobalSecondaryIndexSettingsUpdate: List<GlobalTableGlobalSecondaryIndexSettingsUpdate>? = null
        var replicaSettingsUpdate: List<ReplicaSettingsUpdate>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): UpdateGlobalTableSettingsRequest = UpdateGlobalTableSettingsRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
