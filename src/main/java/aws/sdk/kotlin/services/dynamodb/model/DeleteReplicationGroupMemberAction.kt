/*
 * Caller-built action holding one optional region name. The companion DSL applies the block to a
 * new Builder and builds it without checking that a region was given.
 */
package aws.sdk.kotlin.services.dynamodb.model

import aws.smithy.kotlin.runtime.SdkDsl

class DeleteReplicationGroupMemberAction private constructor(builder: Builder) {
    val regionName: String? = builder.regionName

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): DeleteReplicationGroupMemberAction = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var regionName: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): DeleteReplicationGroupMemberAction = DeleteReplicationGroupMemberAction(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
