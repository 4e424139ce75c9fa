/*
 * Encodes the describe-global-table request as a JSON object with at most one key,
 * GlobalTableName, which the operation serializer then uses as the HTTP body.
 */
@file:JvmName("DescribeGlobalTableOperationSerializerKt")

package aws.sdk.kotlin.services.dynamodb.serde

import aws.sdk.kotlin.services.dynamodb.model.DescribeGlobalTableRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeDescribeGlobalTableOperationBody(context: ExecutionContext, input: DescribeGlobalTableRequest): ByteArray {
    val serializer = JsonSerializer()
    val GLOBALTABLENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("GlobalTableName"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(GLOBALTABLENAME_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // When globalTableName is null, the key is left out entirely instead of being written as a
        // JSON null, so the object has no fields.
        input.globalTableName?.let { field(GLOBALTABLENAME_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}
