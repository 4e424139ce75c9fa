/*
 * Holds six nullable properties for a vector index, the same fields VectorIndexDescription carries
 * except backfilling, ARN, size, status and item count, and gives them value semantics. Instances
 * come only from the Builder: the companion invoke configures a fresh one, and copy seeds one from
 * an existing instance. build then hands the builder to the private constructor, which reads each
 * property once.
 */
package aws.sdk.kotlin.services.dynamodb.model

import aws.smithy.kotlin.runtime.SdkDsl

class VectorIndexInfo private constructor(builder: Builder) {
    val dimensions: Long? = builder.dimensions
    val distanceFunction: VectorDistanceFunction? = builder.distanceFunction
    val indexName: String? = builder.indexName
    val projection: Projection? = builder.projection
    /**
     * Stores the builder's list reference as it is, so copies share the same list object.
     */
    val searchSchema: List<SearchSchemaElement>? = builder.searchSchema
    val vectorAttribute: VectorAttributeDefinition? = builder.vectorAttribute

    companion object {
        /**
         * Allows the VectorIndexInfo { ... } syntax; any property the block does not set stays
         * null.
         */
        inline operator fun invoke(block: Builder.() -> Unit): VectorIndexInfo = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("VectorIndexInfo(")
        append("dimensions=$dimensions,")
        append("distanceFunction=$distanceFunction,")
        append("indexName=$indexName,")
        append("projection=$projection,")
        append("searchSchema=$searchSchema,")
        append("vectorAttribute=$vectorAttribute")
        append(")")
    }

    /**
     * Uses the same scheme as VectorIndexDescription, but over six fields. A null field adds 0 and
     * every earlier value is multiplied by 31 again for each later field, so an instance with all
     * fields null hashes to 0.
     */
    override fun hashCode(): Int {
        var result = dimensions?.hashCode() ?: 0
        result = 31 * result + (distanceFunction?.hashCode() ?: 0)
        result = 31 * result + (indexName?.hashCode() ?: 0)
        result = 31 * result + (projection?.hashCode() ?: 0)
        result = 31 * result + (searchSchema?.hashCode() ?: 0)
        result = 31 * result + (vectorAttribute?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Rejects null and any object whose runtime class is not exactly VectorIndexInfo, which
        // makes the cast below succeed.
        if (other == null || this::class != other::class) return false

        other as VectorIndexInfo

        if (dimensions != other.dimensions) return false
        if (distanceFunction != other.distanceFunction) return false
        if (indexName != other.indexName) return false
        if (projection != other.projection) return false
        // The searchSchema lists must hold equal elements in the same order.
        if (searchSchema != other.searchSchema) return false
        if (vectorAttribute != other.vectorAttribute) return false

        return true
    }

    /**
     * Calling it with no block gives an instance equal to this one.
     */
    inline fun copy(block: Builder.() -> Unit = {}): VectorIndexInfo = Builder(this).apply(block).build()

    @SdkDsl
    class Builder {
        var dimensions: Long? = null
        var distanceFunction: VectorDistanceFunction? = null
        var indexName: String? = null
        var projection: Projection? = null
        var searchSchema: List<SearchSchemaElement>? = null
        var vectorAttribute: VectorAttributeDefinition? = null

        @PublishedApi
        internal constructor()

        // Copies the six references as they are; @PublishedApi lets the inline copy reach this
        // internal constructor.
        @PublishedApi
        internal constructor(x: VectorIndexInfo) : this() {
            this.dimensions = x.dimensions
            this.distanceFunction = x.distanceFunction
            this.indexName = x.indexName
            this.projection = x.projection
            this.searchSchema = x.searchSchema
            this.vectorAttribute = x.vectorAttribute
        }

        @PublishedApi
        internal fun build(): VectorIndexInfo = VectorIndexInfo(this)

        // Overwrites any existing projection with one built freshly from the block.
        fun projection(block: Projection.Builder.() -> Unit) {
            this.projection = awsSdkKotlinServicesDynamodbModelProjectionDslBuilderRef.invoke(block)
        }

        fun vectorAttribute(block: VectorAttributeDefinition.Builder.() -> Unit) {
            this.vectorAttribute = awsSdkKotlinServicesDynamodbModelVectorAttributeDefinitionDslBuilderRef.invoke(block)
        }

        internal fun correctErrors(): Builder {
            return this
        }
    }
}

/**
 * These private references hold the companion objects used by the projection and vectorAttribute
 * DSL methods, and they are visible only in this file.
 */
private val awsSdkKotlinServicesDynamodbModelProjectionDslBuilderRef: aws.sdk.kotlin.services.dynamodb.model.Projection.Companion =
    aws.sdk.kotlin.services.dynamodb.model.Projection

private val awsSdkKotlinServicesDynamodbModelVectorAttributeDefinitionDslBuilderRef: aws.sdk.kotlin.services.dynamodb.model.VectorAttributeDefinition.Companion =
    aws.sdk.kotlin.services.dynamodb.model.VectorAttributeDefinition
