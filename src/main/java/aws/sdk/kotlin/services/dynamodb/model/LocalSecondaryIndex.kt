/*
 * Definition of a local secondary index: its name, key schema list and projection, assembled from
 * a DSL block. invoke applies the block to a new Builder and calls build, which copies the three
 * fields without validation, so any of them can stay null.
 */
package aws.sdk.kotlin.services.dynamodb.model

import aws.smithy.kotlin.runtime.SdkDsl

class LocalSecondaryIndex private constructor(builder: Builder) {
    val indexName: String? = builder.indexName
    val keySchema: List<KeySchemaElement>? = builder.keySchema
    val projection: Projection? = builder.projection

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): LocalSecondaryIndex = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var indexName: String? = null
        var keySchema: List<KeySchemaElement>? = null
        var projection: Projection? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): LocalSecondaryIndex = LocalSecondaryIndex(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
