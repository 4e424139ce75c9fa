/*
 * Lists the primary keys to read, plus optional attribute selection, read consistency, projection
 * expression and expression name mapping, built from a DSL block. keys is the only required field:
 * build fails if it was never set, while an empty list passes.
 */
package aws.sdk.kotlin.services.dynamodb.model

import aws.smithy.kotlin.runtime.SdkDsl

class KeysAndAttributes private constructor(builder: Builder) {
    /**
     * requireNotNull throws IllegalArgumentException with this message when the builder's keys is
     * null, so build never returns an object without keys.
     */
    val keys: List<Map<String, AttributeValue>> = requireNotNull(builder.keys) { "A non-null value must be provided for keys" }
    val attributesToGet: List<String>? = builder.attributesToGet
    val consistentRead: Boolean? = builder.consistentRead
    val projectionExpression: String? = builder.projectionExpression
    val expressionAttributeNames: Map<String, String>? = builder.expressionAttributeNames

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): KeysAndAttributes = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var keys: List<Map<String, AttributeValue>>? = null
        var attributesToGet: List<String>? = null
        var consistentRead: Boolean? = null
        var projectionExpression: String? = null
        var expressionAttributeNames: Map<String, String>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): KeysAndAttributes = KeysAndAttributes(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
