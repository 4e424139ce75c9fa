/*
 * Request holding a global table name and a list of replica updates, built by the DSL invoke,
 * which runs the block on a fresh Builder and builds. Neither field is checked here, so a missing
 * name is left null.
 */
package aws.sdk.kotlin.services.dynamodb.model

import aws.smithy.kotlin.runtime.SdkDsl

class UpdateGlobalTableRequest private constructor(builder: Builder) {
    val globalTableName: String? = builder.globalTableName
    val replicaUpdates: List<ReplicaUpdate>? = builder.replicaUpdates

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): UpdateGlobalTableRequest = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var globalTableName: String? = null
        var replicaUpdates: List<ReplicaUpdate>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): UpdateGlobalTableRequest = UpdateGlobalTableRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
