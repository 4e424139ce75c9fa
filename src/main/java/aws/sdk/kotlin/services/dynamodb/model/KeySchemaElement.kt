/*
 * Names one key attribute and its KeyType, built from a DSL block through the companion invoke.
 * Neither field is required: build copies both as set, so an element with a null name or a null
 * type can be created.
 */
package aws.sdk.kotlin.services.dynamodb.model

import aws.smithy.kotlin.runtime.SdkDsl

class KeySchemaElement private constructor(builder: Builder) {
    val attributeName: String? = builder.attributeName
    val keyType: KeyType? = builder.keyType

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): KeySchemaElement = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var attributeName: String? = null
        var keyType: KeyType? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): KeySchemaElement = KeySchemaElement(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
