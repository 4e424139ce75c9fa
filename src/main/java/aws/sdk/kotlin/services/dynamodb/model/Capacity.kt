/*
 * Holds three optional Double capacity figures: read, write and total. build stores them without
 * checking that the total equals read plus write.
 */
package aws.sdk.kotlin.services.dynamodb.model

class Capacity private constructor(builder: Builder) {
    val readCapacityUnits: Double? = builder.readCapacityUnits
    val writeCapacityUnits: Double? = builder.writeCapacityUnits
    val capacityUnits: Double? = builder.capacityUnits

    class Builder {
        var readCapacityUnits: Double? = null
        var writeCapacityUnits: Double? = null
        var capacityUnits: Double? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): Capacity = Capacity(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
