/*
 * Writes a GlobalSecondaryIndexAutoScalingUpdate as a JSON object with the index name and a nested
 * write-capacity auto scaling update.
 */
package aws.sdk.kotlin.services.dynamodb.serde

import aws.sdk.kotlin.services.dynamodb.model.GlobalSecondaryIndexAutoScalingUpdate
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeGlobalSecondaryIndexAutoScalingUpdateDocument(serializer: Serializer, input: GlobalSecondaryIndexAutoScalingUpdate) {
    val INDEXNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("IndexName"))
    val PROVISIONEDWRITECAPACITYAUTOSCALINGUPDATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ProvisionedWriteCapacityAutoScalingUpdate"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(INDEXNAME_DESCRIPTOR)
        field(PROVISIONEDWRITECAPACITYAUTOSCALINGUPDATE_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.indexName?.let { field(INDEXNAME_DESCRIPTOR, it) }
        // The nested struct is written by serializeAutoScalingSettingsUpdateDocument under this
        // object's ProvisionedWriteCapacityAutoScalingUpdate key; a null property leaves the key
        // out, and an input with both properties null yields {}.
        input.provisionedWriteCapacityAutoScalingUpdate?.let { field(PROVISIONEDWRITECAPACITYAUTOSCALINGUPDATE_DESCRIPTOR, it, ::serializeAutoScalingSettingsUpdateDocument) }
    }
}
