/*
 * Read-only wrapper around one optional GlobalTableDescription, built only inside this module.
 */
package aws.sdk.kotlin.services.dynamodb.model

class DescribeGlobalTableResponse private constructor(builder: Builder) {
    val globalTableDescription: GlobalTableDescription? = builder.globalTableDescription

    class Builder {
        var globalTableDescription: GlobalTableDescription? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): DescribeGlobalTableResponse = DescribeGlobalTableResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
