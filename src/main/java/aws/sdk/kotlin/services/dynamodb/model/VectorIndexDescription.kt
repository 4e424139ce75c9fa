/*
 * Holds eleven nullable properties describing a vector index and gives them value semantics
 * through toString, hashCode and equals. Instances come only from the mutable Builder. The
 * companion invoke runs a configuration block on a fresh Builder, and copy starts from a Builder
 * seeded with an existing instance. Both then call build, which passes the Builder to the private
 * constructor. That constructor reads each property once, so later changes to the Builder do not
 * affect the built object.
 */
package aws.sdk.kotlin.services.dynamodb.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The constructor is private, so Builder.build is the only way to make an instance; the properties
 * are val and never change after construction.
 */
class VectorIndexDescription private constructor(builder: Builder) {
    val backfilling: Boolean? = builder.backfilling
    val dimensions: Long? = builder.dimensions
    val distanceFunction: VectorDistanceFunction? = builder.distanceFunction
    val indexArn: String? = builder.indexArn
    val indexName: String? = builder.indexName
    val indexSizeBytes: Long? = builder.indexSizeBytes
    val indexStatus: IndexStatus? = builder.indexStatus
    val itemCount: Long? = builder.itemCount
    val projection: Projection? = builder.projection
    /**
     * Stores the builder's list reference as it is, so an instance made through copy or Builder(x)
     * shares this same list object.
     */
    val searchSchema: List<SearchSchemaElement>? = builder.searchSchema
    val vectorAttribute: VectorAttributeDefinition? = builder.vectorAttribute

    companion object {
        /**
         * Allows the VectorIndexDescription { ... } syntax; any property the block leaves unset
         * stays null in the result.
         */
        inline operator fun invoke(block: Builder.() -> Unit): VectorIndexDescription = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("VectorIndexDescription(")
        append("backfilling=$backfilling,")
        append("dimensions=$dimensions,")
        append("distanceFunction=$distanceFunction,")
        append("indexArn=$indexArn,")
        append("indexName=$indexName,")
        append("indexSizeBytes=$indexSizeBytes,")
        append("indexStatus=$indexStatus,")
        append("itemCount=$itemCount,")
        append("projection=$projection,")
        append("searchSchema=$searchSchema,")
        append("vectorAttribute=$vectorAttribute")
        append(")")
    }

    /**
     * A null field adds 0, and each field's hash is multiplied by 31 once for every field after
     * it, with Int overflow wrapping around. For example, if every field is null, the result is 0.
     */
    override fun hashCode(): Int {
        var result = backfilling?.hashCode() ?: 0
        result = 31 * result + (dimensions?.hashCode() ?: 0)
        result = 31 * result + (distanceFunction?.hashCode() ?: 0)
        result = 31 * result + (indexArn?.hashCode() ?: 0)
        result = 31 * result + (indexName?.hashCode() ?: 0)
        result = 31 * result + (indexSizeBytes?.hashCode() ?: 0)
        result = 31 * result + (indexStatus?.hashCode() ?: 0)
        result = 31 * result + (itemCount?.hashCode() ?: 0)
        result = 31 * result + (projection?.hashCode() ?: 0)
        result = 31 * result + (searchSchema?.hashCode() ?: 0)
        result = 31 * result + (vectorAttribute?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes rejects any object that is not exactly a
        // VectorIndexDescription before the cast below.
        if (other == null || this::class != other::class) return false

        other as VectorIndexDescription

        if (backfilling != other.backfilling) return false
        if (dimensions != other.dimensions) return false
        if (distanceFunction != other.distanceFunction) return false
        if (indexArn != other.indexArn) return false
        if (indexName != other.indexName) return false
        if (indexSizeBytes != other.indexSizeBytes) return false
        if (indexStatus != other.indexStatus) return false
        if (itemCount != other.itemCount) return false
        if (projection != other.projection) return false
        // List equality compares elements in order, so the same elements in a different order make
        // two descriptions unequal.
        if (searchSchema != other.searchSchema) return false
        if (vectorAttribute != other.vectorAttribute) return false

        return true
    }

    /**
     * With the default empty block the result equals this instance; the block overrides only the
     * properties it assigns.
     */
    inline fun copy(block: Builder.() -> Unit = {}): VectorIndexDescription = Builder(this).apply(block).build()

    @SdkDsl
    class Builder {
        var backfilling: Boolean? = null
        var dimensions: Long? = null
        var distanceFunction: VectorDistanceFunction? = null
        var indexArn: String? = null
        var indexName: String? = null
        var indexSizeBytes: Long? = null
        var indexStatus: IndexStatus? = null
        var itemCount: Long? = null
        var projection: Projection? = null
        var searchSchema: List<SearchSchemaElement>? = null
        var vectorAttribute: VectorAttributeDefinition? = null

        @PublishedApi
        internal constructor()

        // @PublishedApi lets the public inline copy call this internal constructor; it copies all
        // eleven references without cloning them.
        @PublishedApi
        internal constructor(x: VectorIndexDescription) : this() {
            this.backfilling = x.backfilling
            this.dimensions = x.dimensions
            this.distanceFunction = x.distanceFunction
            this.indexArn = x.indexArn
            this.indexName = x.indexName
            this.indexSizeBytes = x.indexSizeBytes
            this.indexStatus = x.indexStatus
            this.itemCount = x.itemCount
            this.projection = x.projection
            this.searchSchema = x.searchSchema
            this.vectorAttribute = x.vectorAttribute
        }

        // Does no validation, so the object reflects whatever the builder holds, nulls included.
        @PublishedApi
        internal fun build(): VectorIndexDescription = VectorIndexDescription(this)

        // Replaces any current projection with a new one built from the block, through the
        // companion held in the file-level reference below; it does not edit the existing value.
        fun projection(block: Projection.Builder.() -> Unit) {
            this.projection = awsSdkKotlinServicesDynamodbModelProjectionDslBuilderRef.invoke(block)
        }

        // Works like projection above: the block builds a fresh value that overwrites any current
        // vectorAttribute.
        fun vectorAttribute(block: VectorAttributeDefinition.Builder.() -> Unit) {
            this.vectorAttribute = awsSdkKotlinServicesDynamodbModelVectorAttributeDefinitionDslBuilderRef.invoke(block)
        }

        internal fun correctErrors(): Builder {
            return this
        }
    }
}

/**
 * Being private, this reference is visible only in this file, so the same name declared in
 * VectorIndexInfo.kt does not clash with it.
 */
private val awsSdkKotlinServicesDynamodbModelProjectionDslBuilderRef: aws.sdk.kotlin.services.dynamodb.model.Projection.Companion =
    aws.sdk.kotlin.services.dynamodb.model.Projection

private val awsSdkKotlinServicesDynamodbModelVectorAttributeDefinitionDslBuilderRef: aws.sdk.kotlin.services.dynamodb.model.VectorAttributeDefinition.Companion =
    aws.sdk.kotlin.services.dynamodb.model.VectorAttributeDefinition
