/*
 * Holds read and write units per second and an IndexStatus for an index's warm throughput. Without
 * a companion invoke, instances come only from module code that fills the internal Builder and
 * calls build; any value left unset stays null.
 */
package aws.sdk.kotlin.services.dynamodb.model

class GlobalSecondaryIndexWarmThroughputDescription private constructor(builder: Builder) {
    val readUnitsPerSecond: Long? = builder.readUnitsPerSecond
    val writeUnitsPerSecond: Long? = builder.writeUnitsPerSecond
    val status: IndexStatus? = builder.status

    class Builder {
        var readUnitsPerSecond: Long? = null
        var writeUnitsPerSecond: Long? = null
        var status: IndexStatus? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): GlobalSecondaryIndexWarmThroughputDescription = GlobalSecondaryIndexWarmThroughputDescription(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
