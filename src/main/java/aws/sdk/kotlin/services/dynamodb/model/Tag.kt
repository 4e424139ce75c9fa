/*
 * Key and value pair built through a DSL: Tag { key = "a"; value = "b" } creates a Builder, runs
 * the block on it, then builds.
 */
package aws.sdk.kotlin.services.dynamodb.model

import aws.smithy.kotlin.runtime.SdkDsl

class Tag private constructor(builder: Builder) {
    val key: String? = builder.key
    val value: String? = builder.value

    companion object {
        /**
         * Inline, so the block runs in the caller; correctErrors is not called here, so unset
         * fields stay null.
         */
        inline operator fun invoke(block: Builder.() -> Unit): Tag = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var key: String? = null
        var value: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): Tag = Tag(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
