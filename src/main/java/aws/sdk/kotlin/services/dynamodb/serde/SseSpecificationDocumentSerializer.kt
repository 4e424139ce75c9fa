/*
 * Writes an SseSpecification as a struct with an optional Enabled boolean, SSE type and key id.
 * Each is written only when it is non-null.
 */
package aws.sdk.kotlin.services.dynamodb.serde

import aws.sdk.kotlin.services.dynamodb.model.SseSpecification
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeSseSpecificationDocument(serializer: Serializer, input: SseSpecification) {
    val ENABLED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("Enabled"))
    val KMSMASTERKEYID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("KMSMasterKeyId"))
    val SSETYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("SSEType"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ENABLED_DESCRIPTOR)
        field(KMSMASTERKEYID_DESCRIPTOR)
        field(SSETYPE_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A false Enabled is still written, because only null is skipped.
        input.enabled?.let { field(ENABLED_DESCRIPTOR, it) }
        // Members are written in the order enabled, sseType, kmsMasterKeyId, which differs from
        // the descriptor order. The type is written as its value string.
        input.sseType?.let { field(SSETYPE_DESCRIPTOR, it.value) }
        input.kmsMasterKeyId?.let { field(KMSMASTERKEYID_DESCRIPTOR, it) }
    }
}
