/*
 * Caller-built action for adding a vector index. It holds the index name, vector attribute, search
 * schema, projection, dimension count and distance function.
 */
package aws.sdk.kotlin.services.dynamodb.model

import aws.smithy.kotlin.runtime.SdkDsl

class CreateVectorIndexAction private constructor(builder: Builder) {
    /**
     * indexName, dimensions and distanceFunction are checked with requireNotNull as properties
     * initialize in declaration order, so the first unset one is reported. With all three unset,
     * build throws IllegalArgumentException naming indexName.
     */
    val indexName: String = requireNotNull(builder.indexName) { "A non-null value must be provided for indexName" }
    val vectorAttribute: VectorAttributeDefinition? = builder.vectorAttribute
    val searchSchema: List<SearchSchemaElement>? = builder.searchSchema
    val projection: Projection? = builder.projection
    /**
     * Any Long passes this check, including zero or a negative number; only null is rejected.
     */
    val dimensions: Long = requireNotNull(builder.dimensions) { "A non-null value must be provided for dimensions" }
    val distanceFunction: VectorDistanceFunction = requireNotNull(builder.distanceFunction) { "A non-null value must be provided for distanceFunction" }

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): CreateVectorIndexAction = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var indexName: String? = null
        var vectorAttribute: VectorAttributeDefinition? = null
        var searchSchema: List<SearchSchemaElement>? = null
        var projection: Projection? = null
        var dimensions: Long? = null
        var distanceFunction: VectorDistanceFunction? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): CreateVectorIndexAction = CreateVectorIndexAction(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
