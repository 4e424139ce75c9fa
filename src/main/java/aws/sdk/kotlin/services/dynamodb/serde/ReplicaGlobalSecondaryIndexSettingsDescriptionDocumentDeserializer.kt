/*
 * Reads a ReplicaGlobalSecondaryIndexSettingsDescription from a JSON-style object in a single pass
 * over its keys, storing each recognized value on a builder. Capacity units are read as Longs and
 * the status is mapped through IndexStatus.fromValue. The read and write auto scaling settings use
 * the same nested deserializer. Unknown keys are skipped, and missing keys leave the matching
 * builder property unset.
 */
package aws.sdk.kotlin.services.dynamodb.serde

import aws.sdk.kotlin.services.dynamodb.model.IndexStatus
import aws.sdk.kotlin.services.dynamodb.model.ReplicaGlobalSecondaryIndexSettingsDescription
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeReplicaGlobalSecondaryIndexSettingsDescriptionDocument(deserializer: Deserializer): ReplicaGlobalSecondaryIndexSettingsDescription {
    val builder = ReplicaGlobalSecondaryIndexSettingsDescription.Builder()
    val INDEXNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("IndexName"))
    val INDEXSTATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("IndexStatus"))
    val PROVISIONEDREADCAPACITYAUTOSCALINGSETTINGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ProvisionedReadCapacityAutoScalingSettings"))
    val PROVISIONEDREADCAPACITYUNITS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("ProvisionedReadCapacityUnits"))
    val PROVISIONEDWRITECAPACITYAUTOSCALINGSETTINGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ProvisionedWriteCapacityAutoScalingSettings"))
    val PROVISIONEDWRITECAPACITYUNITS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("ProvisionedWriteCapacityUnits"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(INDEXNAME_DESCRIPTOR)
        field(INDEXSTATUS_DESCRIPTOR)
        field(PROVISIONEDREADCAPACITYAUTOSCALINGSETTINGS_DESCRIPTOR)
        field(PROVISIONEDREADCAPACITYUNITS_DESCRIPTOR)
        field(PROVISIONEDWRITECAPACITYAUTOSCALINGSETTINGS_DESCRIPTOR)
        field(PROVISIONEDWRITECAPACITYUNITS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            // The loop ends only when findNextFieldIndex reports no more keys. A duplicate key is
            // not rejected; the later value overwrites the earlier one on the builder.
            when (findNextFieldIndex()) {
                INDEXNAME_DESCRIPTOR.index -> builder.indexName = deserializeString()
                INDEXSTATUS_DESCRIPTOR.index -> builder.indexStatus = IndexStatus.fromValue(deserializeString())
                PROVISIONEDREADCAPACITYAUTOSCALINGSETTINGS_DESCRIPTOR.index -> builder.provisionedReadCapacityAutoScalingSettings = deserializeAutoScalingSettingsDescriptionDocument(deserializer)
                // deserializeLong reads the capacity as a 64-bit value, so a value outside the Int
                // range, such as 3000000000, is kept intact.
                PROVISIONEDREADCAPACITYUNITS_DESCRIPTOR.index -> builder.provisionedReadCapacityUnits = deserializeLong()
                PROVISIONEDWRITECAPACITYAUTOSCALINGSETTINGS_DESCRIPTOR.index -> builder.provisionedWriteCapacityAutoScalingSettings = deserializeAutoScalingSettingsDescriptionDocument(deserializer)
                PROVISIONEDWRITECAPACITYUNITS_DESCRIPTOR.index -> builder.provisionedWriteCapacityUnits = deserializeLong()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // The builder is finished only after the object has been fully read, so build() sees every
    // field read above.
    builder.correctErrors()
    return builder.build()
}
