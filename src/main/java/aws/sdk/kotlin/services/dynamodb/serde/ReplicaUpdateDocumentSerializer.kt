/*
 * Writes a ReplicaUpdate as a JSON object whose optional "Create" and "Delete" members are nested
 * structs, each written by its own document serializer.
 */
package aws.sdk.kotlin.services.dynamodb.serde

import aws.sdk.kotlin.services.dynamodb.model.ReplicaUpdate
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeReplicaUpdateDocument(serializer: Serializer, input: ReplicaUpdate) {
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CREATE_DESCRIPTOR)
        field(DELETE_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Each member is skipped when null, so the object is empty if neither is set and holds
        // both members if both are set.
        input.create?.let{field(CREATE_DESCRIPTOR, it, ::serializeCreateReplicaActionDocument)}
        input.delete?.let{field(DELETE_DESCRIPTOR, it, ::serializeDeleteReplicaActionDocument)}
    }
}

private val CREATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Create"))
private val DELETE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Delete"))
