/*
 * Read-only report of provisioned capacity: the current read and write units, the Instants of the
 * last increase and last decrease, and a count of decreases. Only module code builds it, through
 * the internal Builder. build copies every field once, and any field left unset stays null rather
 * than zero.
 */
package aws.sdk.kotlin.services.dynamodb.model

import aws.smithy.kotlin.runtime.time.Instant

class ProvisionedThroughputDescription private constructor(builder: Builder) {
    val lastIncreaseDateTime: Instant? = builder.lastIncreaseDateTime
    val lastDecreaseDateTime: Instant? = builder.lastDecreaseDateTime
    val numberOfDecreasesToday: Long? = builder.numberOfDecreasesToday
    val readCapacityUnits: Long? = builder.readCapacityUnits
    val writeCapacityUnits: Long? = builder.writeCapacityUnits

    class Builder {
        var lastIncreaseDateTime: Instant? = null
        var lastDecreaseDateTime: Instant? = null
        var numberOfDecreasesToday: Long? = null
        var readCapacityUnits: Long? = null
        var writeCapacityUnits: Long? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ProvisionedThroughputDescription = ProvisionedThroughputDescription(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
