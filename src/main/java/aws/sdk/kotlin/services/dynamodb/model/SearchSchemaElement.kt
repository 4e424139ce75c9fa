/*
 * Pairs an attribute name with its search schema element type. Unlike the other builder types in
 * this package, it compares by value: equals and hashCode both use the two properties, so equal
 * elements also hash alike in sets and maps.
 */
package aws.sdk.kotlin.services.dynamodb.model

import aws.smithy.kotlin.runtime.SdkDsl

class SearchSchemaElement private constructor(builder: Builder) {
    val attributeName: String? = builder.attributeName
    val searchSchemaElementType: SearchSchemaElementType? = builder.searchSchemaElementType

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): SearchSchemaElement = Builder().apply(block).build()
    }

    override fun hashCode(): Int {
        // A null property counts as 0. With attributeName "a" (hash 97) and a null type, the
        // result is 31 * 97 + 0 = 3007.
        var result = attributeName?.hashCode() ?: 0
        result = 31 * result + (searchSchemaElementType?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as SearchSchemaElement

        if (attributeName != other.attributeName) return false
        // Known type objects are singletons, so this comparison is identity for them and string
        // equality for SdkUnknown.
        if (searchSchemaElementType != other.searchSchemaElementType) return false

        return true
    }

    @SdkDsl
    class Builder {
        var attributeName: String? = null
        var searchSchemaElementType: SearchSchemaElementType? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): SearchSchemaElement = SearchSchemaElement(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
