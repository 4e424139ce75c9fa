/*
 * Immutable value type holding a key map, a table name, a projection expression and an expression
 * attribute name map, built from a DSL block. The companion invoke runs the block on a fresh
 * Builder and then calls build, which copies each builder property once into the new object; any
 * property the block leaves unset stays null.
 */
package aws.sdk.kotlin.services.dynamodb.model

import aws.smithy.kotlin.runtime.SdkDsl

class Get private constructor(builder: Builder) {
    val key: Map<String, AttributeValue>? = builder.key
    val tableName: String? = builder.tableName
    val projectionExpression: String? = builder.projectionExpression
    val expressionAttributeNames: Map<String, String>? = builder.expressionAttributeNames

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): Get = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var key: Map<String, AttributeValue>? = null
        var tableName: String? = null
        var projectionExpression: String? = null
        var expressionAttributeNames: Map<String, String>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): Get = Get(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
