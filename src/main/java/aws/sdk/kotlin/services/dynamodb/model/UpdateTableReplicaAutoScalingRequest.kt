/*
 * Request bundling per-index, table-wide write capacity and per-replica auto-scaling updates under
 * a table name; the DSL invoke builds it with no required field.
 */
package aws.sdk.kotlin.services.dynamodb.model

import aws.smithy.kotlin.runtime.SdkDsl

class UpdateTableReplicaAutoScalingRequest private constructor(builder: Builder) {
    /**
     * Nullable list: null means the field was never set, while an empty list is a set but empty
     * value, and the two stay distinct.
     */
    val globalSecondaryIndexUpdates: List<GlobalSecondaryIndexAutoScalingUpdate>? = builder.globalSecondaryIndexUpdates
    val tableName: String? = builder.tableName
    val provisionedWriteCapacityAutoScalingUpdate: AutoScalingSettingsUpdate? = builder.provisionedWriteCapacityAutoScalingUpdate
    val replicaUpdates: List<ReplicaAutoScalingUpdate>? = builder.replicaUpdates

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): UpdateTableReplicaAutoScalingRequest = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var globalSecondaryIndexUpdates: List<GlobalSecondaryIndexAutoScalingUpdate>? = null
        var tableName: String? = null
        /**
         * A single AutoScalingSettingsUpdate that applies apart from the per-index and per-replica
         * lists.
         */
        var provisionedWriteCapacityAutoScalingUpdate: AutoScalingSettingsUpdate? = null
        var replicaUpdates: List<ReplicaAutoScalingUpdate>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): UpdateTableReplicaAutoScalingRequest = UpdateTableReplicaAutoScalingRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
