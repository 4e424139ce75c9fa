/*
 * Holds an optional table class and its last update time, copied once from a Builder at
 * construction; the fields are read-only vals, so reassigning a builder property afterwards does
 * not reach an instance already built.
 */
package aws.sdk.kotlin.services.dynamodb.model

import aws.smithy.kotlin.runtime.time.Instant

class TableClassSummary private constructor(builder: Builder) {
    val tableClass: TableClass? = builder.tableClass
    val lastUpdateDateTime: Instant? = builder.lastUpdateDateTime

    class Builder {
        var tableClass: TableClass? = null
        var lastUpdateDateTime: Instant? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): TableClassSummary = TableClassSummary(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
