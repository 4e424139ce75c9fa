/*
 * Caller-built input for creating a table. It carries attribute definitions, key schema, secondary
 * indexes, billing and throughput settings, stream and encryption specifications, tags, table
 * class, deletion protection, warm throughput, a resource policy string and on-demand throughput.
 * All fifteen fields are nullable and build performs no checks, so even an empty block builds and
 * leaves every field null.
 */
package aws.sdk.kotlin.services.dynamodb.model

import aws.smithy.kotlin.runtime.SdkDsl

class CreateTableRequest private constructor(builder: Builder) {
    /**
     * Nothing checks that each attribute named in keySchema or an index appears in this list; the
     * lists are stored as handed in.
     */
    val attributeDefinitions: List<AttributeDefinition>? = builder.attributeDefinitions
    val tableName: String? = builder.tableName
    val keySchema: List<KeySchemaElement>? = builder.keySchema
    val localSecondaryIndexes: List<LocalSecondaryIndex>? = builder.localSecondaryIndexes
    val globalSecondaryIndexes: List<GlobalSecondaryIndex>? = builder.globalSecondaryIndexes
    /**
     * billingMode and provisionedThroughput are independent fields, so setting PayPerRequest
     * together with provisionedThroughput still builds.
     */
    val billingMode: BillingMode? = builder.billingMode
    val provisionedThroughput: ProvisionedThroughput? = builder.provisionedThroughput
    val streamSpecification: StreamSpecification? = builder.streamSpecification
    val sseSpecification: SseSpecification? = builder.sseSpecification
    val tags: List<Tag>? = builder.tags
    val tableClass: TableClass? = builder.tableClass
    val deletionProtectionEnabled: Boolean? = builder.deletionProtectionEnabled
    val warmThroughput: WarmThroughput? = builder.warmThroughput
    /**
     * Held as a raw String that build neither parses nor validates.
     */
    val resourcePolicy: String? = builder.resourcePolicy
    val onDemandThroughput: OnDemandThroughput? = builder.onDemandThroughput

    companion object {
        /**
         * For example, CreateTableRequest { tableName = "t"; billingMode =
         * BillingMode.PayPerRequest } yields a request with those two fields set and the other
         * thirteen null.
         */
        inline operator fun invoke(block: Builder.() -> Unit): CreateTableRequest = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var attributeDefinitions: List<AttributeDefinition>? = null
        var tableName: String? = null
        var keySchema: List<KeySchemaElement>? = null
        var localSecondaryIndexes: List<LocalSecondaryIndex>? = null
        var globalSecondaryIndexes: List<GlobalSecondaryIndex>? = null
        var billingMode: BillingMode? = null
        var provisionedThroughput: ProvisionedThroughput? = null
        var streamSpecification: StreamSpecification? = null
        var sseSpecification: SseSpecification? = null
        var tags: List<Tag>? = null
        var tableClass: TableClass? = null
        var deletionProtectionEnabled: Boolean? = null
        var warmThroughput: WarmThroughput? = null
        var resourcePolicy: String? = null
        var onDemandThroughput: OnDemandThroughput? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): CreateTableRequest = CreateTableRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
