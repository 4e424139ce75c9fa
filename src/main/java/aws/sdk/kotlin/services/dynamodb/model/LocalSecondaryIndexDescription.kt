/*
 * Read-only snapshot of a local secondary index: its name, key schema, projection, size in bytes,
 * item count and ARN. Only module code can create it, through the internal Builder and build.
 * Values are copied once and may be null, and the Long counts are not range-checked.
 */
package aws.sdk.kotlin.services.dynamodb.model

class LocalSecondaryIndexDescription private constructor(builder: Builder) {
    val indexName: String? = builder.indexName
    val keySchema: List<KeySchemaElement>? = builder.keySchema
    val projection: Projection? = builder.projection
    val indexSizeBytes: Long? = builder.indexSizeBytes
    val itemCount: Long? = builder.itemCount
    val indexArn: String? = builder.indexArn

    class Builder {
        var indexName: String? = null
        var keySchema: List<KeySchemaElement>? = null
        var projection: Projection? = null
        var indexSizeBytes: Long? = null
        var itemCount: Long? = null
        var indexArn: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): LocalSecondaryIndexDescription = LocalSecondaryIndexDescription(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
