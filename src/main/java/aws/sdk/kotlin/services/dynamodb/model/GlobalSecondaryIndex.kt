/*
 * Immutable definition of a secondary index: its name, key schema, projection and three throughput
 * settings, filled in through a DSL block. invoke creates a Builder, applies the caller's block to
 * it and calls build. The constructor reads each builder field once, so changing the builder
 * afterwards does not affect the built object.
 */
package aws.sdk.kotlin.services.dynamodb.model

import aws.smithy.kotlin.runtime.SdkDsl

class GlobalSecondaryIndex private constructor(builder: Builder) {
    val indexName: String? = builder.indexName
    val keySchema: List<KeySchemaElement>? = builder.keySchema
    val projection: Projection? = builder.projection
    val provisionedThroughput: ProvisionedThroughput? = builder.provisionedThroughput
    val onDemandThroughput: OnDemandThroughput? = builder.onDemandThroughput
    val warmThroughput: WarmThroughput? = builder.warmThroughput

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): GlobalSecondaryIndex = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var indexName: String? = null
        var keySchema: List<KeySchemaElement>? = null
        var projection: Projection? = null
        var provisionedThroughput: ProvisionedThroughput? = null
        var onDemandThroughput: OnDemandThroughput? = null
        var warmThroughput: WarmThroughput? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): GlobalSecondaryIndex = GlobalSecondaryIndex(this)

        /**
         * Returns the same builder with no field changed.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
