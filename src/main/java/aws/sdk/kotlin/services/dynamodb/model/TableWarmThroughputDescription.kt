/*
 * Carries read and write units per second plus a status, all nullable and copied from the Builder
 * at construction without any check.
 */
package aws.sdk.kotlin.services.dynamodb.model

class TableWarmThroughputDescription private constructor(builder: Builder) {
    val readUnitsPerSecond: Long? = builder.readUnitsPerSecond
    val writeUnitsPerSecond: Long? = builder.writeUnitsPerSecond
    /**
     * Reuses TableStatus, so this field can also hold TableStatus.SdkUnknown.
     */
    val status: TableStatus? = builder.status

    class Builder {
        var readUnitsPerSecond: Long? = null
        var writeUnitsPerSecond: Long? = null
        var status: TableStatus? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): TableWarmThroughputDescription = TableWarmThroughputDescription(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
