/*
 * Writes a ReplicaGlobalSecondaryIndexSettingsUpdate as a struct with three members: the index
 * name, a fixed read capacity as a Long, and an optional auto scaling update. The auto scaling
 * update is written by the shared AutoScalingSettingsUpdate serializer.
 */
package aws.sdk.kotlin.services.dynamodb.serde

import aws.sdk.kotlin.services.dynamodb.model.ReplicaGlobalSecondaryIndexSettingsUpdate
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeReplicaGlobalSecondaryIndexSettingsUpdateDocument(serializer: Serializer, input: ReplicaGlobalSecondaryIndexSettingsUpdate) {
    val INDEXNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("IndexName"))
    val PROVISIONEDREADCAPACITYAUTOSCALINGSETTINGSUPDATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ProvisionedReadCapacityAutoScalingSettingsUpdate"))
    val PROVISIONEDREADCAPACITYUNITS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("ProvisionedReadCapacityUnits"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(INDEXNAME_DESCRIPTOR)
        field(PROVISIONEDREADCAPACITYAUTOSCALINGSETTINGSUPDATE_DESCRIPTOR)
        field(PROVISIONEDREADCAPACITYUNITS_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Every member is optional, so an input with all members null produces an empty object.
        input.indexName?.let { field(INDEXNAME_DESCRIPTOR, it) }
        // If both the fixed ProvisionedReadCapacityUnits and the auto scaling update are non-null,
        // both are written; this function does not choose between them.
        input.provisionedReadCapacityUnits?.let { field(PROVISIONEDREADCAPACITYUNITS_DESCRIPTOR, it) }
        input.provisionedReadCapacityAutoScalingSettingsUpdate?.let { field(PROVISIONEDREADCAPACITYAUTOSCALINGSETTINGSUPDATE_DESCRIPTOR, it, ::serializeAutoScalingSettingsUpdateDocument) }
    }
}
