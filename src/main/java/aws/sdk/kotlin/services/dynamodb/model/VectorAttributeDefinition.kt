/*
 * Holds one optional attribute name, built through the DSL invoke, and unlike most models here it
 * defines value equality.
 */
package aws.sdk.kotlin.services.dynamodb.model

import aws.smithy.kotlin.runtime.SdkDsl

class VectorAttributeDefinition private constructor(builder: Builder) {
    val attributeName: String? = builder.attributeName

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): VectorAttributeDefinition = Builder().apply(block).build()
    }

    /**
     * The hash is the name's hash, or 0 when the name is null, which matches equals, so equal
     * definitions hash alike.
     */
    override fun hashCode(): Int {
        var result = attributeName?.hashCode() ?: 0
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires exactly the same class, then compares attributeName; two instances with null
        // names are equal.
        if (other == null || this::class != other::class) return false

        other as VectorAttributeDefinition

        if (attributeName != other.attributeName) return false

        return true
    }

    @SdkDsl
    class Builder {
        var attributeName: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): VectorAttributeDefinition = VectorAttributeDefinition(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
