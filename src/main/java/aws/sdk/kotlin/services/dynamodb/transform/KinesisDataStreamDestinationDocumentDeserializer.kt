/*
 * Reads one JSON object from the Deserializer into a KinesisDataStreamDestination builder, then
 * builds the result. The loop asks for the next known field index, stores the matching value, and
 * stops when the object ends. Members with no matching descriptor are skipped, so their values are
 * never assigned.
 */
package aws.sdk.kotlin.services.dynamodb.transform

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
    val DESTINATIONSTATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("DestinationStatus"))
    val DESTINATIONSTATUSDESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("DestinationStatusDescription"))
    val STREAMARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("StreamArn"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DESTINATIONSTATUS_DESCRIPTOR)
        field(DESTINATIONSTATUSDESCRIPTION_DESCRIPTOR)
        field(STREAMARN_DESCRIPTOR)
    }
    // The descriptors must be registered on OBJ_DESCRIPTOR before this call, because
    // findNextFieldIndex matches incoming names only against the registered fields.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            // A null index marks the end of the object; any other index without a descriptor
            // belongs to an unmodelled member.
            when (findNextFieldIndex()) {
                // The raw string is turned into the enum through fromValue instead of being stored
                // as text.
                DESTINATIONSTATUS_DESCRIPTOR.index -> builder.destinationStatus = DestinationStatus.fromValue(deserializeString())
                DESTINATIONSTATUSDESCRIPTION_DESCRIPTOR.index -> builder.destinationStatusDescription = deserializeString()
                // If a member appears twice, the later value overwrites the earlier one in the
                // builder.
                STREAMARN_DESCRIPTOR.index -> builder.streamArn = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Members that never appeared stay unset in the builder, and this call runs on them before
    // build.
    builder.correctErrors()
    return builder.build()
}
