/*
 * Read-only snapshot of a table's description: the private constructor copies every Builder
 * property into a val, and only code that can reach the internal Builder constructor and build can
 * create one. Every field is nullable and no check runs, so a description built from partial data
 * just leaves the missing parts null. The list fields are assigned, not copied, so a mutable list
 * changed after build would show through. Nested models such as TableClassSummary and
 * TableWarmThroughputDescription are held as whole objects built by their own builders.
 */
package aws.sdk.kotlin.services.dynamodb.model

import aws.smithy.kotlin.runtime.time.Instant

class TableDescription private constructor(builder: Builder) {
    val archivalSummary: ArchivalSummary? = builder.archivalSummary
    val attributeDefinitions: List<AttributeDefinition>? = builder.attributeDefinitions
    val billingModeSummary: BillingModeSummary? = builder.billingModeSummary
    /**
     * Held as an Instant rather than as text, so callers get a point in time instead of a raw
     * string.
     */
    val creationDateTime: Instant? = builder.creationDateTime
    /**
     * Nullable Boolean: null means the value was never set, which is not the same as an explicit
     * false.
     */
    val deletionProtectionEnabled: Boolean? = builder.deletionProtectionEnabled
    val globalSecondaryIndexes: List<GlobalSecondaryIndexDescription>? = builder.globalSecondaryIndexes
    val globalTableSettingsReplicationMode: GlobalTableSettingsReplicationMode? = builder.globalTableSettingsReplicationMode
    val globalTableVersion: String? = builder.globalTableVersion
    val globalTableWitnesses: List<GlobalTableWitnessDescription>? = builder.globalTableWitnesses
    val itemCount: Long? = builder.itemCount
    val keySchema: List<KeySchemaElement>? = builder.keySchema
    val latestStreamArn: String? = builder.latestStreamArn
    val latestStreamLabel: String? = builder.latestStreamLabel
    val localSecondaryIndexes: List<LocalSecondaryIndexDescription>? = builder.localSecondaryIndexes
    val multiRegionConsistency: MultiRegionConsistency? = builder.multiRegionConsistency
    val onDemandThroughput: OnDemandThroughput? = builder.onDemandThroughput
    val provisionedThroughput: ProvisionedThroughputDescription? = builder.provisionedThroughput
    val replicas: List<ReplicaDescription>? = builder.replicas
    val restoreSummary: RestoreSummary? = builder.restoreSummary
    val sseDescription: SseDescription? = builder.sseDescription
    val streamSpecification: StreamSpecification? = builder.streamSpecification
    val tableArn: String? = builder.tableArn
    val tableClassSummary: TableClassSummary? = builder.tableClassSummary
    val tableId: String? = builder.tableId
    val tableName: String? = builder.tableName
    val tableSizeBytes: Long? = builder.tableSizeBytes
    /**
     * Typed as TableStatus, which includes SdkUnknown, so an exhaustive when over this value must
     * also cover SdkUnknown.
     */
    val tableStatus: TableStatus? = builder.tableStatus
    val vectorIndexes: List<VectorIndexDescription>? = builder.vectorIndexes
    val warmThroughput: TableWarmThroughputDescription? = builder.warmThroughput

    /**
     * Mutable staging area: each property starts null and may be set in any order before build.
     */
    class Builder {
        var archivalSummary: ArchivalSummary? = null
        var attributeDefinitions: List<AttributeDefinition>? = null
        var billingModeSummary: BillingModeSummary? = null
        var creationDateTime: Instant? = null
        var deletionProtectionEnabled: Boolean? = null
        var globalSecondaryIndexes: List<GlobalSecondaryIndexDescription>? = null
        var globalTableSettingsReplicationMode: GlobalTableSettingsReplicationMode? = null
        var globalTableVersion: String? = null
        var globalTableWitnesses: List<GlobalTableWitnessDescription>? = null
        var itemCount: Long? = null
        var keySchema: List<KeySchemaElement>? = null
        var latestStreamArn: String? = null
        var latestStreamLabel: String? = null
        var localSecondaryIndexes: List<LocalSecondaryIndexDescription>? = null
        var multiRegionConsistency: MultiRegionConsistency? = null
        var onDemandThroughput: OnDemandThroughput? = null
        var provisionedThroughput: ProvisionedThroughputDescription? = null
        var replicas: List<ReplicaDescription>? = null
        var restoreSummary: RestoreSummary? = null
        var sseDescription: SseDescription? = null
        var streamSpecification: StreamSpecification? = null
        var tableArn: String? = null
        var tableClassSummary: TableClassSummary? = null
        var tableId: String? = null
        var tableName: String? = null
        var tableSizeBytes: Long? = null
        var tableStatus: TableStatus? = null
        var vectorIndexes: List<VectorIndexDescription>? = null
        var warmThroughput: TableWarmThroughputDescription? = null

        @PublishedApi
        internal constructor()

        /**
         * Passes the builder itself to the private constructor, which reads each property once;
         * calling build again gives a separate instance with the builder's current values.
         */
        @PublishedApi
        internal fun build(): TableDescription = TableDescription(this)

        /**
         * No field of a description is required, so this leaves every property as set and returns
         * the same builder.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
