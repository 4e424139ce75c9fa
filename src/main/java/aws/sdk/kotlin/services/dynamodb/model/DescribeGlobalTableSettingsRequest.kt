/*
 * Caller-built request holding one optional global table name. The companion DSL builds it without
 * checks, so the name may be null.
 */
package aws.sdk.kotlin.services.dynamodb.model

import aws.smithy.kotlin.runtime.SdkDsl

class DescribeGlobalTableSettingsRequest private constructor(builder: Builder) {
    val globalTableName: String? = builder.globalTableName

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): DescribeGlobalTableSettingsRequest = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var globalTableName: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): DescribeGlobalTableSettingsRequest = DescribeGlobalTableSettingsRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
