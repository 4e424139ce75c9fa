/*
 * Reads a ProvisionedThroughputDescription object. The two date members are timestamps, and the
 * counters and capacity units are longs. Unknown members are skipped, and the builder is finished
 * with correctErrors and build.
 */
package aws.sdk.kotlin.services.dynamodb.serde

import aws.sdk.kotlin.services.dynamodb.model.ProvisionedThroughputDescription
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

internal fun deserializeProvisionedThroughputDescriptionDocument(deserializer: Deserializer): ProvisionedThroughputDescription {
    val builder = ProvisionedThroughputDescription.Builder()
    val LASTDECREASEDATETIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("LastDecreaseDateTime"))
    val LASTINCREASEDATETIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("LastIncreaseDateTime"))
    val NUMBEROFDECREASESTODAY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("NumberOfDecreasesToday"))
    val READCAPACITYUNITS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("ReadCapacityUnits"))
    val WRITECAPACITYUNITS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("WriteCapacityUnits"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(LASTDECREASEDATETIME_DESCRIPTOR)
        field(LASTINCREASEDATETIME_DESCRIPTOR)
        field(NUMBEROFDECREASESTODAY_DESCRIPTOR)
        field(READCAPACITYUNITS_DESCRIPTOR)
        field(WRITECAPACITYUNITS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // Both timestamps are read as epoch seconds. For example, a JSON number 1500000000
                // becomes the instant 1,500,000,000 seconds after the Unix epoch. A string date
                // here would not match this format.
                LASTDECREASEDATETIME_DESCRIPTOR.index -> builder.lastDecreaseDateTime = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                LASTINCREASEDATETIME_DESCRIPTOR.index -> builder.lastIncreaseDateTime = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                // NumberOfDecreasesToday, ReadCapacityUnits and WriteCapacityUnits are each read
                // with deserializeLong, so each must be an integral JSON number in the Long range.
                NUMBEROFDECREASESTODAY_DESCRIPTOR.index -> builder.numberOfDecreasesToday = deserializeLong()
                READCAPACITYUNITS_DESCRIPTOR.index -> builder.readCapacityUnits = deserializeLong()
                WRITECAPACITYUNITS_DESCRIPTOR.index -> builder.writeCapacityUnits = deserializeLong()
                // The loop ends only when findNextFieldIndex returns null; every branch consumes
                // exactly one value first.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
