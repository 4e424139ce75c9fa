/*
 * Holds the read-only settings of one replica: region, status, billing mode, fixed and auto-scaled
 * read and write capacity, per-index settings and table class. A Builder collects the values, and
 * build passes it to the private constructor, which copies each value. Nothing is validated, and
 * only code in this module can reach the internal Builder constructor.
 */
package aws.sdk.kotlin.services.dynamodb.model

class ReplicaSettingsDescription private constructor(builder: Builder) {
    val regionName: String? = builder.regionName
    /**
     * Compare this value with is or when against the ReplicaStatus objects. An SdkUnknown value
     * needs its value string checked instead.
     */
    val replicaStatus: ReplicaStatus? = builder.replicaStatus
    val replicaBillingModeSummary: BillingModeSummary? = builder.replicaBillingModeSummary
    val replicaProvisionedReadCapacityUnits: Long? = builder.replicaProvisionedReadCapacityUnits
    val replicaProvisionedReadCapacityAutoScalingSettings: AutoScalingSettingsDescription? = builder.replicaProvisionedReadCapacityAutoScalingSettings
    val replicaProvisionedWriteCapacityUnits: Long? = builder.replicaProvisionedWriteCapacityUnits
    val replicaProvisionedWriteCapacityAutoScalingSettings: AutoScalingSettingsDescription? = builder.replicaProvisionedWriteCapacityAutoScalingSettings
    /**
     * Holds one entry per index. A null list and an empty list are different values, and both pass
     * through unchanged.
     */
    val replicaGlobalSecondaryIndexSettings: List<ReplicaGlobalSecondaryIndexSettingsDescription>? = builder.replicaGlobalSecondaryIndexSettings
    val replicaTableClassSummary: TableClassSummary? = builder.replicaTableClassSummary

    class Builder {
        var regionName: String? = null
        var replicaStatus: ReplicaStatus? = null
        var replicaBillingModeSummary: BillingModeSummary? = null
        var replicaProvisionedReadCapacityUnits: Long? = null
        var replicaProvisionedReadCapacityAutoScalingSettings: AutoScalingSettingsDescription? = null
        var replicaProvisionedWriteCapacityUnits: Long? = null
        var replicaProvisionedWriteCapacityAutoScalingSettings: AutoScalingSettingsDescription? = null
        var replicaGlobalSecondaryIndexSettings: List<ReplicaGlobalSecondaryIndexSettingsDescription>? = null
        var replicaTableClassSummary: TableClassSummary? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ReplicaSettingsDescription = ReplicaSettingsDescription(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
