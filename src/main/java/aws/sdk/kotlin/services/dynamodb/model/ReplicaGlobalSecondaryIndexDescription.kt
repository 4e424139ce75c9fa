/*
 * Holds read-only details of one index on a replica: its name, its throughput overrides and its
 * warm-throughput state, all nullable. There is no companion invoke and the Builder constructor is
 * internal, so only code in this module can create it, through Builder.build.
 */
package aws.sdk.kotlin.services.dynamodb.model

class ReplicaGlobalSecondaryIndexDescription private constructor(builder: Builder) {
    val indexName: String? = builder.indexName
    val provisionedThroughputOverride: ProvisionedThroughputOverride? = builder.provisionedThroughputOverride
    val onDemandThroughputOverride: OnDemandThroughputOverride? = builder.onDemandThroughputOverride
    /**
     * This property uses the index-level warm-throughput type, not the table-level type that
     * ReplicaDescription uses.
     */
    val warmThroughput: GlobalSecondaryIndexWarmThroughputDescription? = builder.warmThroughput

    class Builder {
        var indexName: String? = null
        var provisionedThroughputOverride: ProvisionedThroughputOverride? = null
        var onDemandThroughputOverride: OnDemandThroughputOverride? = null
        var warmThroughput: GlobalSecondaryIndexWarmThroughputDescription? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ReplicaGlobalSecondaryIndexDescription = ReplicaGlobalSecondaryIndexDescription(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
