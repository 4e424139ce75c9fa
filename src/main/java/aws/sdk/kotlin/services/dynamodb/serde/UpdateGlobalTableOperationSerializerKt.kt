/*
 * Builds the JSON request body for updating a global table's replicas. It declares descriptors for
 * the table name and the replica update list, then writes only the fields the request has set and
 * returns the encoded bytes.
 */
package aws.sdk.kotlin.services.dynamodb.serde

import aws.sdk.kotlin.services.dynamodb.model.UpdateGlobalTableRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeUpdateGlobalTableOperationBody(context: ExecutionContext, input: UpdateGlobalTableRequest): ByteArray {
    val serializer = JsonSerializer()
    val GLOBALTABLENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("GlobalTableName"))
    val REPLICAUPDATES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("ReplicaUpdates"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(GLOBALTABLENAME_DESCRIPTOR)
        field(REPLICAUPDATES_DESCRIPTOR)
    }
    // Each field is guarded by a null check, so an unset property is left out of the object
    // entirely instead of being written as a JSON null.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.globalTableName?.let { field(GLOBALTABLENAME_DESCRIPTOR, it) }
        input.replicaUpdates?.let {
            listField(REPLICAUPDATES_DESCRIPTOR) {
                for (el0 in it) {
                    // Each replica update is written as a nested object by
                    // serializeReplicaUpdateDocument, and the array keeps the input list's order.
                    serializeSdkSerializable(el0.asSdkSerializable(::serializeReplicaUpdateDocument))
                }
            }
        }
    }
    // The bytes are read after serializeStruct has returned, so the JSON object is already closed.
    return serializer.toByteArray()
}
