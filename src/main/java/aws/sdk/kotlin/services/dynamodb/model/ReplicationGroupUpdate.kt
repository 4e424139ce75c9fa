/*
 * Carries one change to a replication group member as a create, update or delete action, each
 * nullable and set through the companion invoke.
 */
package aws.sdk.kotlin.services.dynamodb.model

import aws.smithy.kotlin.runtime.SdkDsl

class ReplicationGroupUpdate private constructor(builder: Builder) {
    val create: CreateReplicationGroupMemberAction? = builder.create
    val update: UpdateReplicationGroupMemberAction? = builder.update
    /**
     * The constructor does no check, so more than one action, or none, can be present. Code that
     * reads this object must decide how to handle those cases.
     */
    val delete: DeleteReplicationGroupMemberAction? = builder.delete

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): ReplicationGroupUpdate = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var create: CreateReplicationGroupMemberAction? = null
        var update: UpdateReplicationGroupMemberAction? = null
        var delete: DeleteReplicationGroupMemberAction? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ReplicationGroupUpdate = ReplicationGroupUpdate(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
