/*
 * Read-only pairing of an optional BillingMode with an optional Instant. The internal Builder sets
 * both, and build does not check them against each other.
 */
package aws.sdk.kotlin.services.dynamodb.model

import aws.smithy.kotlin.runtime.time.Instant

class BillingModeSummary private constructor(builder: Builder) {
    val billingMode: BillingMode? = builder.billingMode
    val lastUpdateToPayPerRequestDateTime: Instant? = builder.lastUpdateToPayPerRequestDateTime

    class Builder {
        var billingMode: BillingMode? = null
        var lastUpdateToPayPerRequestDateTime: Instant? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): BillingModeSummary = BillingModeSummary(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
