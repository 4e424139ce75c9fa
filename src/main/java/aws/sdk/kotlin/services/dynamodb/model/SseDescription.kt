/*
 * Holds a read-only SseStatus, SseType, kmsMasterKeyArn and inaccessibleEncryptionDateTime, each
 * nullable and copied from the Builder at build time. There is no companion invoke and the Builder
 * constructor is internal, so instances come only from code in this module.
 */
package aws.sdk.kotlin.services.dynamodb.model

import aws.smithy.kotlin.runtime.time.Instant

class SseDescription private constructor(builder: Builder) {
    val status: SseStatus? = builder.status
    val sseType: SseType? = builder.sseType
    val kmsMasterKeyArn: String? = builder.kmsMasterKeyArn
    val inaccessibleEncryptionDateTime: Instant? = builder.inaccessibleEncryptionDateTime

    class Builder {
        var status: SseStatus? = null
        var sseType: SseType? = null
        var kmsMasterKeyArn: String? = null
        var inaccessibleEncryptionDateTime: Instant? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): SseDescription = SseDescription(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
