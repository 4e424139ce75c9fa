/*
 * Read-only record of a global table: its replicas, ARN, creation time as an Instant, status and
 * name. Module code fills the internal Builder and calls build, which copies each field once.
 * Every field may be null, and the replica list is stored as the same reference that was given,
 * with no copy made.
 */
package aws.sdk.kotlin.services.dynamodb.model

import aws.smithy.kotlin.runtime.time.Instant

class GlobalTableDescription private constructor(builder: Builder) {
    val replicationGroup: List<ReplicaDescription>? = builder.replicationGroup
    val globalTableArn: String? = builder.globalTableArn
    val creationDateTime: Instant? = builder.creationDateTime
    val globalTableStatus: GlobalTableStatus? = builder.globalTableStatus
    val globalTableName: String? = builder.globalTableName

    class Builder {
        var replicationGroup: List<ReplicaDescription>? = null
        var globalTableArn: String? = null
        var creationDateTime: Instant? = null
        var globalTableStatus: GlobalTableStatus? = null
        var globalTableName: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): GlobalTableDescription = GlobalTableDescription(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
