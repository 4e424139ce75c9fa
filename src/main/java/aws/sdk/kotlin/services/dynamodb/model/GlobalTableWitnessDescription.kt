/*
 * Holds a region name and a WitnessStatus, both nullable. Only module code can create it, through
 * the internal Builder and build, which copies the two fields without checks.
 */
package aws.sdk.kotlin.services.dynamodb.model

class GlobalTableWitnessDescription private constructor(builder: Builder) {
    val regionName: String? = builder.regionName
    val witnessStatus: WitnessStatus? = builder.witnessStatus

    class Builder {
        var regionName: String? = null
        var witnessStatus: WitnessStatus? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): GlobalTableWitnessDescription = GlobalTableWitnessDescription(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
