/*
 * Turns a stream on or off and picks its view type, built through the companion invoke. The two
 * values are nullable and independent, so a view type may be set while streamEnabled is false or
 * null.
 */
package aws.sdk.kotlin.services.dynamodb.model

import aws.smithy.kotlin.runtime.SdkDsl

class StreamSpecification private constructor(builder: Builder) {
    val streamEnabled: Boolean? = builder.streamEnabled
    val streamViewType: StreamViewType? = builder.streamViewType

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): StreamSpecification = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var streamEnabled: Boolean? = null
        var streamViewType: StreamViewType? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): StreamSpecification = StreamSpecification(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
