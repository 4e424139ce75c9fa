/*
 * Reads a KinesisDataStreamDestination from a struct by pulling fields one at a time from the
 * Deserializer and storing each on a builder. The builder then goes through correctErrors before
 * build. Fields may arrive in any order, and any field not matched to a descriptor index is
 * skipped, so extra members in the input do not stop the read.
 */
package aws.sdk.kotlin.services.dynamodb.serde

import aws.sdk.kotlin.services.dynamodb.model.ApproximateCreationDateTimePrecision
import aws.sdk.kotlin.services.dynamodb.model.DestinationStatus
import aws.sdk.kotlin.services.dynamodb.model.KinesisDataStreamDestination
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeKinesisDataStreamDestinationDocument(deserializer: Deserializer): KinesisDataStreamDestination {
    val builder = KinesisDataStreamDestination.Builder()
    val APPROXIMATECREATIONDATETIMEPRECISION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("ApproximateCreationDateTimePrecision"))
    val DESTINATIONSTATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("DestinationStatus"))
    val DESTINATIONSTATUSDESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("DestinationStatusDescription"))
    val STREAMARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("StreamArn"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(APPROXIMATECREATIONDATETIMEPRECISION_DESCRIPTOR)
        field(DESTINATIONSTATUS_DESCRIPTOR)
        field(DESTINATIONSTATUSDESCRIPTION_DESCRIPTOR)
        field(STREAMARN_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Loops until findNextFieldIndex returns null, which marks the end of the struct. Each
        // branch consumes exactly one value, so the next call moves on to the following field.
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // Both enum fields are read as plain strings and converted with fromValue, so the
                // mapping from text to enum member is handled by those enum types.
                APPROXIMATECREATIONDATETIMEPRECISION_DESCRIPTOR.index -> builder.approximateCreationDateTimePrecision = ApproximateCreationDateTimePrecision.fromValue(deserializeString())
                DESTINATIONSTATUS_DESCRIPTOR.index -> builder.destinationStatus = DestinationStatus.fromValue(deserializeString())
                DESTINATIONSTATUSDESCRIPTION_DESCRIPTOR.index -> builder.destinationStatusDescription = deserializeString()
                STREAMARN_DESCRIPTOR.index -> builder.streamArn = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // Runs after every field has been read and before build, so it works on the builder with
    // whatever fields the input left unset.
    builder.correctErrors()
    return builder.build()
}
