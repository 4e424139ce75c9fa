/*
 * Summarises a restore: the source backup or table, the time of the restore, and whether the
 * restore is still in progress. Only code in this module can build it, and every value is
 * nullable.
 */
package aws.sdk.kotlin.services.dynamodb.model

import aws.smithy.kotlin.runtime.time.Instant

class RestoreSummary private constructor(builder: Builder) {
    val sourceBackupArn: String? = builder.sourceBackupArn
    val sourceTableArn: String? = builder.sourceTableArn
    val restoreDateTime: Instant? = builder.restoreDateTime
    /**
     * A Boolean? has three states, so null must be handled apart from false. The test
     * restoreInProgress == true treats null as false.
     */
    val restoreInProgress: Boolean? = builder.restoreInProgress

    class Builder {
        var sourceBackupArn: String? = null
        var sourceTableArn: String? = null
        var restoreDateTime: Instant? = null
        var restoreInProgress: Boolean? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): RestoreSummary = RestoreSummary(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
