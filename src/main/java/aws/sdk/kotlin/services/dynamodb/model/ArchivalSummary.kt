/*
 * Holds three optional archival fields, each read from the Builder once at construction. The
 * Builder's constructor and build are internal and there is no companion factory, so only code in
 * this module can create one.
 */
package aws.sdk.kotlin.services.dynamodb.model

import aws.smithy.kotlin.runtime.time.Instant

class ArchivalSummary private constructor(builder: Builder) {
    val archivalDateTime: Instant? = builder.archivalDateTime
    val archivalReason: String? = builder.archivalReason
    val archivalBackupArn: String? = builder.archivalBackupArn

    class Builder {
        var archivalDateTime: Instant? = null
        var archivalReason: String? = null
        var archivalBackupArn: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ArchivalSummary = ArchivalSummary(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
