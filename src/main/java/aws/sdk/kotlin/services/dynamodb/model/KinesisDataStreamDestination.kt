/*
 * Read-only record of a stream destination: its ARN, a DestinationStatus, a free-text status
 * description and an ApproximateCreationDateTimePrecision. There is no companion invoke, so
 * instances come from module code that fills the internal Builder and calls build. Each field is
 * nullable and is copied once at construction.
 */
package aws.sdk.kotlin.services.dynamodb.model

class KinesisDataStreamDestination private constructor(builder: Builder) {
    val streamArn: String? = builder.streamArn
    val destinationStatus: DestinationStatus? = builder.destinationStatus
    val destinationStatusDescription: String? = builder.destinationStatusDescription
    val approximateCreationDateTimePrecision: ApproximateCreationDateTimePrecision? = builder.approximateCreationDateTimePrecision

    class Builder {
        var streamArn: String? = null
        var destinationStatus: DestinationStatus? = null
        var destinationStatusDescription: String? = null
        var approximateCreationDateTimePrecision: ApproximateCreationDateTimePrecision? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): KinesisDataStreamDestination = KinesisDataStreamDestination(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
