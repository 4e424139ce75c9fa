/*
 * Names one global secondary index on a replica, with optional provisioned and on-demand
 * throughput overrides. Callers build it with the companion invoke; for example,
 * ReplicaGlobalSecondaryIndex { indexName = "byDate" } leaves both overrides null.
 */
package aws.sdk.kotlin.services.dynamodb.model

import aws.smithy.kotlin.runtime.SdkDsl

class ReplicaGlobalSecondaryIndex private constructor(builder: Builder) {
    val indexName: String? = builder.indexName
    /**
     * Both overrides may be set at once, because build does not check which of the two is present.
     */
    val provisionedThroughputOverride: ProvisionedThroughputOverride? = builder.provisionedThroughputOverride
    val onDemandThroughputOverride: OnDemandThroughputOverride? = builder.onDemandThroughputOverride

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): ReplicaGlobalSecondaryIndex = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var indexName: String? = null
        var provisionedThroughputOverride: ProvisionedThroughputOverride? = null
        var onDemandThroughputOverride: OnDemandThroughputOverride? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ReplicaGlobalSecondaryIndex = ReplicaGlobalSecondaryIndex(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
