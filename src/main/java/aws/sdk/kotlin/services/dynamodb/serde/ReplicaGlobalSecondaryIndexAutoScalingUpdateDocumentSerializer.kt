/*
 * Writes a ReplicaGlobalSecondaryIndexAutoScalingUpdate as a JSON object with up to two keys,
 * IndexName and ProvisionedReadCapacityAutoScalingUpdate. The nested update is written by
 * serializeAutoScalingSettingsUpdateDocument.
 */
package aws.sdk.kotlin.services.dynamodb.serde

import aws.sdk.kotlin.services.dynamodb.model.ReplicaGlobalSecondaryIndexAutoScalingUpdate
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun Serializer.serializeReplicaGlobalSecondaryIndexAutoScalingUpdateDocument(input: ReplicaGlobalSecondaryIndexAutoScalingUpdate) {
    val INDEXNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("IndexName"))
    val PROVISIONEDREADCAPACITYAUTOSCALINGUPDATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ProvisionedReadCapacityAutoScalingUpdate"))
    // The object descriptor registers both field descriptors, and serializeStruct is given that
    // same descriptor.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(INDEXNAME_DESCRIPTOR)
        field(PROVISIONEDREADCAPACITYAUTOSCALINGUPDATE_DESCRIPTOR)
    }
    serializeStruct(OBJ_DESCRIPTOR) {
        // A null member is skipped through ?.let, so an unset index name gives no IndexName key at
        // all rather than a JSON null.
        input.indexName?.let { field(INDEXNAME_DESCRIPTOR, it) }
        input.provisionedReadCapacityAutoScalingUpdate?.let { field(PROVISIONEDREADCAPACITYAUTOSCALINGUPDATE_DESCRIPTOR, it, ::serializeAutoScalingSettingsUpdateDocument) }
    }
}
