/*
 * Read-only wrapper around a single optional TableDescription, created only inside this module
 * through the internal Builder.
 */
package aws.sdk.kotlin.services.dynamodb.model

class CreateTableResponse private constructor(builder: Builder) {
    val tableDescription: TableDescription? = builder.tableDescription

    class Builder {
        var tableDescription: TableDescription? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): CreateTableResponse = CreateTableResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
