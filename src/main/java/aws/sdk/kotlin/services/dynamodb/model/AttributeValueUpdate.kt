/*
 * Pairs an optional AttributeValue with an optional AttributeAction, and build checks neither of
 * them. Callers create one with AttributeValueUpdate { action = AttributeAction.Put }, which
 * applies the block to a new Builder and leaves value null.
 */
package aws.sdk.kotlin.services.dynamodb.model

import aws.smithy.kotlin.runtime.SdkDsl

class AttributeValueUpdate private constructor(builder: Builder) {
    val value: AttributeValue? = builder.value
    val action: AttributeAction? = builder.action

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): AttributeValueUpdate = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var value: AttributeValue? = null
        var action: AttributeAction? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): AttributeValueUpdate = AttributeValueUpdate(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
