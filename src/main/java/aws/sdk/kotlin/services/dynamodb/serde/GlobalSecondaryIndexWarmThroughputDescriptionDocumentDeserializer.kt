/*
 * Parses a GlobalSecondaryIndexWarmThroughputDescription object with read and write units per
 * second and a status, skipping keys it does not recognize.
 */
package aws.sdk.kotlin.services.dynamodb.serde

import aws.sdk.kotlin.services.dynamodb.model.GlobalSecondaryIndexWarmThroughputDescription
import aws.sdk.kotlin.services.dynamodb.model.IndexStatus
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeGlobalSecondaryIndexWarmThroughputDescriptionDocument(deserializer: Deserializer): GlobalSecondaryIndexWarmThroughputDescription {
    val builder = GlobalSecondaryIndexWarmThroughputDescription.Builder()
    val READUNITSPERSECOND_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("ReadUnitsPerSecond"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("Status"))
    val WRITEUNITSPERSECOND_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("WriteUnitsPerSecond"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(READUNITSPERSECOND_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
        field(WRITEUNITSPERSECOND_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // Units are read as Long; a key missing from the object leaves the corresponding
                // builder property unset rather than zero.
                READUNITSPERSECOND_DESCRIPTOR.index -> builder.readUnitsPerSecond = deserializeLong()
                // Status is a string mapped through IndexStatus.fromValue, the same enum
                // GlobalSecondaryIndexDescription uses for its own IndexStatus.
                STATUS_DESCRIPTOR.index -> builder.status = IndexStatus.fromValue(deserializeString())
                WRITEUNITSPERSECOND_DESCRIPTOR.index -> builder.writeUnitsPerSecond = deserializeLong()
                // The loop exits only when findNextFieldIndex returns null at the end of the
                // object; any other unmatched index is skipped with skipValue.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
