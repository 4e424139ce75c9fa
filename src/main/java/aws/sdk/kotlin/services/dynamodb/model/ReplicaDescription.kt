/*
 * Holds the read-only state of one table replica, filled through a Builder and fixed when build
 * passes that Builder to the private constructor. There is no companion invoke and the Builder
 * constructor is internal, so code outside this module receives instances rather than making them.
 */
package aws.sdk.kotlin.services.dynamodb.model

import aws.smithy.kotlin.runtime.time.Instant

/**
 * Every property is nullable and none is checked, so a reader must allow for any of them being
 * absent. replicaStatusPercentProgress is held as text, not as a number.
 */
class ReplicaDescription private constructor(builder: Builder) {
    val regionName: String? = builder.regionName
    val replicaStatus: ReplicaStatus? = builder.replicaStatus
    val replicaStatusDescription: String? = builder.replicaStatusDescription
    val replicaStatusPercentProgress: String? = builder.replicaStatusPercentProgress
    val kmsMasterKeyId: String? = builder.kmsMasterKeyId
    val provisionedThroughputOverride: ProvisionedThroughputOverride? = builder.provisionedThroughputOverride
    val onDemandThroughputOverride: OnDemandThroughputOverride? = builder.onDemandThroughputOverride
    val warmThroughput: TableWarmThroughputDescription? = builder.warmThroughput
    val globalSecondaryIndexes: List<ReplicaGlobalSecondaryIndexDescription>? = builder.globalSecondaryIndexes
    val replicaInaccessibleDateTime: Instant? = builder.replicaInaccessibleDateTime
    val replicaTableClassSummary: TableClassSummary? = builder.replicaTableClassSummary

    class Builder {
        var regionName: String? = null
        var replicaStatus: ReplicaStatus? = null
        var replicaStatusDescription: String? = null
        var replicaStatusPercentProgress: String? = null
        var kmsMasterKeyId: String? = null
        var provisionedThroughputOverride: ProvisionedThroughputOverride? = null
        var onDemandThroughputOverride: OnDemandThroughputOverride? = null
        var warmThroughput: TableWarmThroughputDescription? = null
        var globalSecondaryIndexes: List<ReplicaGlobalSecondaryIndexDescription>? = null
        var replicaInaccessibleDateTime: Instant? = null
        var replicaTableClassSummary: TableClassSummary? = null

        @PublishedApi
        internal constructor()

        /**
         * Each call makes a new object. Two objects built from the same values are not equal,
         * because the class keeps the default identity equals.
         */
        @PublishedApi
        internal fun build(): ReplicaDescription = ReplicaDescription(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
