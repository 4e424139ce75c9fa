/*
 * Holds an attribute name and its ScalarAttributeType; both are optional and build checks neither.
 * AttributeDefinition { attributeName = "id" } runs the block on a fresh Builder and then builds.
 */
package aws.sdk.kotlin.services.dynamodb.model

import aws.smithy.kotlin.runtime.SdkDsl

class AttributeDefinition private constructor(builder: Builder) {
    val attributeName: String? = builder.attributeName
    val attributeType: ScalarAttributeType? = builder.attributeType

    companion object {
        /**
         * This public inline function can reach the internal constructor and build only because
         * both are marked PublishedApi.
         */
        inline operator fun invoke(block: Builder.() -> Unit): AttributeDefinition = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var attributeName: String? = null
        var attributeType: ScalarAttributeType? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): AttributeDefinition = AttributeDefinition(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
