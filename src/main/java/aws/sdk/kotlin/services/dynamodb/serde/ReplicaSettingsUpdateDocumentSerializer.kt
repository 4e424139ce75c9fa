/*
 * Writes one ReplicaSettingsUpdate as a JSON object through the given Serializer, naming each
 * member by the JsonSerialName held in a file-level descriptor. The object descriptor is rebuilt
 * on every call from those same descriptors. The region name is written with no null check, while
 * each of the other four members is written only when it is non-null. Nested structs and list
 * elements are passed on to their own document serializers by function reference.
 */
package aws.sdk.kotlin.services.dynamodb.serde

import aws.sdk.kotlin.services.dynamodb.model.ReplicaSettingsUpdate
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeReplicaSettingsUpdateDocument(serializer: Serializer, input: ReplicaSettingsUpdate) {
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(REGIONNAME_DESCRIPTOR)
        field(REPLICAGLOBALSECONDARYINDEXSETTINGSUPDATE_DESCRIPTOR)
        field(REPLICAPROVISIONEDREADCAPACITYAUTOSCALINGSETTINGSUPDATE_DESCRIPTOR)
        field(REPLICAPROVISIONEDREADCAPACITYUNITS_DESCRIPTOR)
        field(REPLICATABLECLASS_DESCRIPTOR)
    }
    // Members appear in the order the block writes them, not the order they were registered in
    // OBJ_DESCRIPTOR above.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // This is the only member written without a null guard.
        field(REGIONNAME_DESCRIPTOR, input.regionName)
        input.replicaProvisionedReadCapacityUnits?.let{field(REPLICAPROVISIONEDREADCAPACITYUNITS_DESCRIPTOR, it)}
        // The nested struct is written as its own JSON object by
        // serializeAutoScalingSettingsUpdateDocument.
        input.replicaProvisionedReadCapacityAutoScalingSettingsUpdate?.let{field(REPLICAPROVISIONEDREADCAPACITYAUTOSCALINGSETTINGSUPDATE_DESCRIPTOR, it, ::serializeAutoScalingSettingsUpdateDocument)}
        input.replicaGlobalSecondaryIndexSettingsUpdate?.let {
            // A non-null but empty list still produces an empty JSON array, because only a null
            // list skips this member.
            listField(REPLICAGLOBALSECONDARYINDEXSETTINGSUPDATE_DESCRIPTOR) {
                for(el0 in it) {
                    // Each element is wrapped with asSdkSerializable so that it is written as a
                    // nested object inside the array.
                    serializeSdkSerializable(asSdkSerializable(el0, ::serializeReplicaGlobalSecondaryIndexSettingsUpdateDocument))
                }
            }
        }
        // The enum is written as its value string rather than as the Kotlin constant name.
        input.replicaTableClass?.let{field(REPLICATABLECLASS_DESCRIPTOR, it.value)}
    }
}

private val REGIONNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("RegionName"))
private val REPLICAGLOBALSECONDARYINDEXSETTINGSUPDATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("ReplicaGlobalSecondaryIndexSettingsUpdate"))
private val REPLICAPROVISIONEDREADCAPACITYAUTOSCALINGSETTINGSUPDATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ReplicaProvisionedReadCapacityAutoScalingSettingsUpdate"))
private val REPLICAPROVISIONEDREADCAPACITYUNITS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("ReplicaProvisionedReadCapacityUnits"))
private val REPLICATABLECLASS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("ReplicaTableClass"))
