/*
 * Writes a GlobalSecondaryIndex as a JSON object, emitting only non-null properties. KeySchema
 * becomes a JSON array of objects produced by serializeKeySchemaElementDocument, and projection,
 * provisioned, on-demand and warm throughput are each delegated to their own document serializer.
 */
package aws.sdk.kotlin.services.dynamodb.serde

import aws.sdk.kotlin.services.dynamodb.model.GlobalSecondaryIndex
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeGlobalSecondaryIndexDocument(serializer: Serializer, input: GlobalSecondaryIndex) {
    val INDEXNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("IndexName"))
    val KEYSCHEMA_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("KeySchema"))
    val ONDEMANDTHROUGHPUT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("OnDemandThroughput"))
    val PROJECTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Projection"))
    val PROVISIONEDTHROUGHPUT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ProvisionedThroughput"))
    val WARMTHROUGHPUT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("WarmThroughput"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(INDEXNAME_DESCRIPTOR)
        field(KEYSCHEMA_DESCRIPTOR)
        field(ONDEMANDTHROUGHPUT_DESCRIPTOR)
        field(PROJECTION_DESCRIPTOR)
        field(PROVISIONEDTHROUGHPUT_DESCRIPTOR)
        field(WARMTHROUGHPUT_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.indexName?.let { field(INDEXNAME_DESCRIPTOR, it) }
        input.keySchema?.let {
            listField(KEYSCHEMA_DESCRIPTOR) {
                for (el0 in it) {
                    // asSdkSerializable pairs each element with its serializer so the list writer
                    // can emit it as a nested object; elements are written in list order, and an
                    // empty but non-null keySchema still writes KeySchema as [].
                    serializeSdkSerializable(asSdkSerializable(el0, ::serializeKeySchemaElementDocument))
                }
            }
        }
        // The nested writers run in a different order from the descriptor list; a null property
        // omits its key entirely instead of writing null.
        input.projection?.let { field(PROJECTION_DESCRIPTOR, it, ::serializeProjectionDocument) }
        input.provisionedThroughput?.let { field(PROVISIONEDTHROUGHPUT_DESCRIPTOR, it, ::serializeProvisionedThroughputDocument) }
        input.onDemandThroughput?.let { field(ONDEMANDTHROUGHPUT_DESCRIPTOR, it, ::serializeOnDemandThroughputDocument) }
        // An input with every property null serializes to {}.
        input.warmThroughput?.let { field(WARMTHROUGHPUT_DESCRIPTOR, it, ::serializeWarmThroughputDocument) }
    }
}
