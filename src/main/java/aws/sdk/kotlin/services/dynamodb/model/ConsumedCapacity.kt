/*
 * Read-only capacity report for one table. It holds total, read and write units as Double, a
 * Capacity for the table itself, and per-index breakdowns keyed by index name for local secondary,
 * global secondary and vector indexes.
 */
package aws.sdk.kotlin.services.dynamodb.model

class ConsumedCapacity private constructor(builder: Builder) {
    val tableName: String? = builder.tableName
    /**
     * Every figure is nullable, and build does not check that capacityUnits relates to the read
     * and write values. Any combination, including all null, is kept as given.
     */
    val capacityUnits: Double? = builder.capacityUnits
    val readCapacityUnits: Double? = builder.readCapacityUnits
    val writeCapacityUnits: Double? = builder.writeCapacityUnits
    val table: Capacity? = builder.table
    val localSecondaryIndexes: Map<String, Capacity>? = builder.localSecondaryIndexes
    val globalSecondaryIndexes: Map<String, Capacity>? = builder.globalSecondaryIndexes
    val vectorIndexes: Map<String, VectorCapacity>? = builder.vectorIndexes

    class Builder {
        var tableName: String? = null
        var capacityUnits: Double? = null
        var readCapacityUnits: Double? = null
        var writeCapacityUnits: Double? = null
        var table: Capacity? = null
        var localSecondaryIndexes: Map<String, Capacity>? = null
        var globalSecondaryIndexes: Map<String, Capacity>? = null
        var vectorIndexes: Map<String, VectorCapacity>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ConsumedCapacity = ConsumedCapacity(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
