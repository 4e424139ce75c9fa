/*
 * Writes a ReplicationGroupUpdate as a JSON object holding up to three nested objects, "Create",
 * "Update" and "Delete". Each nested object is written by its own document serializer. Null
 * members are left out entirely, so an input with all three null produces an empty object.
 */
package aws.sdk.kotlin.services.dynamodb.serde

import aws.sdk.kotlin.services.dynamodb.model.ReplicationGroupUpdate
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun serializeReplicationGroupUpdateDocument(
    serializer: Serializer,
    input: ReplicationGroupUpdate
) {
    val CREATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Create"))
    val DELETE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Delete"))
    val UPDATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Update"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CREATE_DESCRIPTOR)
        field(DELETE_DESCRIPTOR)
        field(UPDATE_DESCRIPTOR)
    }

    // Fields are written in create, update, delete order, which differs from the registration
    // order in OBJ_DESCRIPTOR. endStruct must follow the last field to close the object.
    val objectSerializer = serializer.beginStruct(OBJ_DESCRIPTOR)
    input.create?.let { objectSerializer.field(CREATE_DESCRIPTOR, it, ::serializeCreateReplicationGroupMemberActionDocument) }
    input.update?.let { objectSerializer.field(UPDATE_DESCRIPTOR, it, ::serializeUpdateReplicationGroupMemberActionDocument) }
    input.delete?.let { objectSerializer.field(DELETE_DESCRIPTOR, it, ::serializeDeleteReplicationGroupMemberActionDocument) }
    objectSerializer.endStruct()
}
