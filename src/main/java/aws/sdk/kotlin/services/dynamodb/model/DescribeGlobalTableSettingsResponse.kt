/*
 * Read-only pair of a global table name and a list of per-replica settings descriptions, both
 * optional and set only by code in this module.
 */
package aws.sdk.kotlin.services.dynamodb.model

class DescribeGlobalTableSettingsResponse private constructor(builder: Builder) {
    val globalTableName: String? = builder.globalTableName
    val replicaSettings: List<ReplicaSettingsDescription>? = builder.replicaSettings

    class Builder {
        var globalTableName: String? = null
        var replicaSettings: List<ReplicaSettingsDescription>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): DescribeGlobalTableSettingsResponse = DescribeGlobalTableSettingsResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
