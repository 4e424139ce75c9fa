/*
 * Wraps one replica change as a create action or a delete action, built through the companion
 * invoke.
 */
package aws.sdk.kotlin.services.dynamodb.model

import aws.smithy.kotlin.runtime.SdkDsl

class ReplicaUpdate private constructor(builder: Builder) {
    val create: CreateReplicaAction? = builder.create
    /**
     * build does not check the pair, so both actions, one of them or neither may be set.
     */
    val delete: DeleteReplicaAction? = builder.delete

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): ReplicaUpdate = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var create: CreateReplicaAction? = null
        var delete: DeleteReplicaAction? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ReplicaUpdate = ReplicaUpdate(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
