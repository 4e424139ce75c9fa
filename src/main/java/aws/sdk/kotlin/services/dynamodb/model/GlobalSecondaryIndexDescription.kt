/*
 * Read-only snapshot of a secondary index's state: its status, backfill flag, size, item count,
 * ARN and throughput descriptions. There is no companion invoke, so only code in this module can
 * create the internal Builder, fill its fields and call build. Every field is nullable and is
 * copied as is.
 */
package aws.sdk.kotlin.services.dynamodb.model

class GlobalSecondaryIndexDescription private constructor(builder: Builder) {
    val indexName: String? = builder.indexName
    val keySchema: List<KeySchemaElement>? = builder.keySchema
    val projection: Projection? = builder.projection
    val indexStatus: IndexStatus? = builder.indexStatus
    /**
     * Null means the value was never set, which is different from false.
     */
    val backfilling: Boolean? = builder.backfilling
    val provisionedThroughput: ProvisionedThroughputDescription? = builder.provisionedThroughput
    /**
     * Size in bytes and item count are Long values copied without any range check.
     */
    val indexSizeBytes: Long? = builder.indexSizeBytes
    val itemCount: Long? = builder.itemCount
    val indexArn: String? = builder.indexArn
    val onDemandThroughput: OnDemandThroughput? = builder.onDemandThroughput
    val warmThroughput: GlobalSecondaryIndexWarmThroughputDescription? = builder.warmThroughput

    class Builder {
        var indexName: String? = null
        var keySchema: List<KeySchemaElement>? = null
        var projection: Projection? = null
        var indexStatus: IndexStatus? = null
        var backfilling: Boolean? = null
        var provisionedThroughput: ProvisionedThroughputDescription? = null
        var indexSizeBytes: Long? = null
        var itemCount: Long? = null
        var indexArn: String? = null
        var onDemandThroughput: OnDemandThroughput? = null
        var warmThroughput: GlobalSecondaryIndexWarmThroughputDescription? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): GlobalSecondaryIndexDescription = GlobalSecondaryIndexDescription(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
