/*
 * Reports one replica index's status and its read and write capacity, each given both as a fixed
 * unit count and as auto-scaling settings. Values move from a Builder into read-only properties
 * when build runs. None is checked, so a count may be null, zero or negative as given.
 */
package aws.sdk.kotlin.services.dynamodb.model

class ReplicaGlobalSecondaryIndexSettingsDescription private constructor(builder: Builder) {
    val indexName: String? = builder.indexName
    val indexStatus: IndexStatus? = builder.indexStatus
    /**
     * The type is Long rather than Int, so counts above Int.MAX_VALUE (2147483647) fit without
     * overflow.
     */
    val provisionedReadCapacityUnits: Long? = builder.provisionedReadCapacityUnits
    val provisionedReadCapacityAutoScalingSettings: AutoScalingSettingsDescription? = builder.provisionedReadCapacityAutoScalingSettings
    val provisionedWriteCapacityUnits: Long? = builder.provisionedWriteCapacityUnits
    val provisionedWriteCapacityAutoScalingSettings: AutoScalingSettingsDescription? = builder.provisionedWriteCapacityAutoScalingSettings

    class Builder {
        var indexName: String? = null
        var indexStatus: IndexStatus? = null
        var provisionedReadCapacityUnits: Long? = null
        var provisionedReadCapacityAutoScalingSettings: AutoScalingSettingsDescription? = null
        var provisionedWriteCapacityUnits: Long? = null
        var provisionedWriteCapacityAutoScalingSettings: AutoScalingSettingsDescription? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ReplicaGlobalSecondaryIndexSettingsDescription = ReplicaGlobalSecondaryIndexSettingsDescription(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
