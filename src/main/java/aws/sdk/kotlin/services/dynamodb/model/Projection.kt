/*
 * Projection settings: a ProjectionType and an optional list of non-key attribute names, built
 * from a DSL block. equals and hashCode both cover the same two fields, so two projections with
 * equal fields are equal, hash alike and work as map keys or set members.
 */
package aws.sdk.kotlin.services.dynamodb.model

import aws.smithy.kotlin.runtime.SdkDsl

class Projection private constructor(builder: Builder) {
    val projectionType: ProjectionType? = builder.projectionType
    val nonKeyAttributes: List<String>? = builder.nonKeyAttributes

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): Projection = Builder().apply(block).build()
    }

    override fun hashCode(): Int {
        // Combines the two hashes with a multiplier of 31, using 0 for null. For example, a null
        // type with an empty list gives 0, then 31*0 + 1 = 1, since an empty list hashes to 1.
        var result = projectionType?.hashCode() ?: 0
        result = 31 * result + (nonKeyAttributes?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing exact classes means an object of any other type returns false.
        if (other == null || this::class != other::class) return false

        other as Projection

        if (projectionType != other.projectionType) return false
        if (nonKeyAttributes != other.nonKeyAttributes) return false

        return true
    }

    @SdkDsl
    class Builder {
        var projectionType: ProjectionType? = null
        var nonKeyAttributes: List<String>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): Projection = Projection(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
