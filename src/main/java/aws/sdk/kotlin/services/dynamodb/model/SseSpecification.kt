/*
 * Sets SSE options through the companion invoke: an enabled flag, an SseType and a key id. The
 * three are independent and unchecked, so a key id may be given while enabled is false or null.
 */
package aws.sdk.kotlin.services.dynamodb.model

import aws.smithy.kotlin.runtime.SdkDsl

class SseSpecification private constructor(builder: Builder) {
    val enabled: Boolean? = builder.enabled
    val sseType: SseType? = builder.sseType
    val kmsMasterKeyId: String? = builder.kmsMasterKeyId

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): SseSpecification = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var enabled: Boolean? = null
        var sseType: SseType? = null
        var kmsMasterKeyId: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): SseSpecification = SseSpecification(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
