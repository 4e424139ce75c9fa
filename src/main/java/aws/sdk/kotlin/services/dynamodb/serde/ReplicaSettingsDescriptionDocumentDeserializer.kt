/*
 * Reads a ReplicaSettingsDescription from a JSON-style object by looping over its keys and writing
 * each recognized value into a builder. Read and write capacity units are Longs, and the replica
 * status goes through ReplicaStatus.fromValue. Billing mode, table class, the two auto scaling
 * settings and each element of the index settings list are passed to their own deserializers.
 * Those nested deserializers read from the same deserializer instance, so each must read exactly
 * its own value before control returns to this loop.
 */
package aws.sdk.kotlin.services.dynamodb.serde

import aws.sdk.kotlin.services.dynamodb.model.ReplicaGlobalSecondaryIndexSettingsDescription
import aws.sdk.kotlin.services.dynamodb.model.ReplicaSettingsDescription
import aws.sdk.kotlin.services.dynamodb.model.ReplicaStatus
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeReplicaSettingsDescriptionDocument(deserializer: Deserializer): ReplicaSettingsDescription {
    val builder = ReplicaSettingsDescription.Builder()
    val REGIONNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("RegionName"))
    val REPLICABILLINGMODESUMMARY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ReplicaBillingModeSummary"))
    val REPLICAGLOBALSECONDARYINDEXSETTINGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("ReplicaGlobalSecondaryIndexSettings"))
    val REPLICAPROVISIONEDREADCAPACITYAUTOSCALINGSETTINGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ReplicaProvisionedReadCapacityAutoScalingSettings"))
    val REPLICAPROVISIONEDREADCAPACITYUNITS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("ReplicaProvisionedReadCapacityUnits"))
    val REPLICAPROVISIONEDWRITECAPACITYAUTOSCALINGSETTINGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ReplicaProvisionedWriteCapacityAutoScalingSettings"))
    val REPLICAPROVISIONEDWRITECAPACITYUNITS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("ReplicaProvisionedWriteCapacityUnits"))
    val REPLICASTATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("ReplicaStatus"))
    val REPLICATABLECLASSSUMMARY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ReplicaTableClassSummary"))
    // Descriptor indices link each JSON name to a when-branch below. A key whose name is not
    // registered here is never matched and is skipped.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(REGIONNAME_DESCRIPTOR)
        field(REPLICABILLINGMODESUMMARY_DESCRIPTOR)
        field(REPLICAGLOBALSECONDARYINDEXSETTINGS_DESCRIPTOR)
        field(REPLICAPROVISIONEDREADCAPACITYAUTOSCALINGSETTINGS_DESCRIPTOR)
        field(REPLICAPROVISIONEDREADCAPACITYUNITS_DESCRIPTOR)
        field(REPLICAPROVISIONEDWRITECAPACITYAUTOSCALINGSETTINGS_DESCRIPTOR)
        field(REPLICAPROVISIONEDWRITECAPACITYUNITS_DESCRIPTOR)
        field(REPLICASTATUS_DESCRIPTOR)
        field(REPLICATABLECLASSSUMMARY_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            // A null index ends the object. Unmatched indices fall through to skipValue, which
            // discards the whole value, nested objects included, so parsing stays aligned with the
            // next key.
            when (findNextFieldIndex()) {
                REGIONNAME_DESCRIPTOR.index -> builder.regionName = deserializeString()
                REPLICABILLINGMODESUMMARY_DESCRIPTOR.index -> builder.replicaBillingModeSummary = deserializeBillingModeSummaryDocument(deserializer)
                REPLICAGLOBALSECONDARYINDEXSETTINGS_DESCRIPTOR.index -> builder.replicaGlobalSecondaryIndexSettings =
                    deserializer.deserializeList(REPLICAGLOBALSECONDARYINDEXSETTINGS_DESCRIPTOR) {
                        val col0 = mutableListOf<ReplicaGlobalSecondaryIndexSettingsDescription>()
                        while (hasNextElement()) {
                            // An explicit null element in ReplicaGlobalSecondaryIndexSettings
                            // stops the whole read with a DeserializationException. For example, [
                            // {...}, null ] fails on the second element after the first has
                            // already been parsed.
                            val el0 = if (nextHasValue()) { deserializeReplicaGlobalSecondaryIndexSettingsDescriptionDocument(deserializer) } else { throw DeserializationException("Invalid server response, missing required field from 'ReplicaGlobalSecondaryIndexSettings'.") }
                            col0.add(el0)
                        }
                        col0
                    }
                // The read and write auto scaling settings use the same description deserializer.
                // Only the descriptor decides which builder property receives the result.
                REPLICAPROVISIONEDREADCAPACITYAUTOSCALINGSETTINGS_DESCRIPTOR.index -> builder.replicaProvisionedReadCapacityAutoScalingSettings = deserializeAutoScalingSettingsDescriptionDocument(deserializer)
                // Long capacity values are stored exactly as read. No range check is applied here,
                // so zero or negative numbers pass through to the builder.
                REPLICAPROVISIONEDREADCAPACITYUNITS_DESCRIPTOR.index -> builder.replicaProvisionedReadCapacityUnits = deserializeLong()
                REPLICAPROVISIONEDWRITECAPACITYAUTOSCALINGSETTINGS_DESCRIPTOR.index -> builder.replicaProvisionedWriteCapacityAutoScalingSettings = deserializeAutoScalingSettingsDescriptionDocument(deserializer)
                REPLICAPROVISIONEDWRITECAPACITYUNITS_DESCRIPTOR.index -> builder.replicaProvisionedWriteCapacityUnits = deserializeLong()
                REPLICASTATUS_DESCRIPTOR.index -> builder.replicaStatus = ReplicaStatus.fromValue(deserializeString())
                REPLICATABLECLASSSUMMARY_DESCRIPTOR.index -> builder.replicaTableClassSummary = deserializeTableClassSummaryDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Finishing happens once, after the loop, so fields absent from the payload remain as the
    // builder had them when correctErrors and build() run.
    builder.correctErrors()
    return builder.build()
}
