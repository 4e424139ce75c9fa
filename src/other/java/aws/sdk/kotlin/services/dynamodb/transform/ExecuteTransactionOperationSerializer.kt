/*
 * Builds the JSON request body for an ExecuteTransaction call and returns it as bytes. Each call
 * makes a fresh JsonSerializer and field descriptors, then opens the struct. It writes the token,
 * the consumed-capacity setting and the statement list, and closes the struct. Only after that are
 * the bytes read out. Statements are delegated one by one to
 * serializeParameterizedStatementDocument.
 */
package aws.sdk.kotlin.services.dynamodb.transform

import aws.sdk.kotlin.services.dynamodb.model.ExecuteTransactionRequest
import aws.smithy.kotlin.runtime.client.idempotencyTokenProvider
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

private fun serializeExecuteTransactionOperationBody(context: ExecutionContext, input: ExecuteTransactionRequest): ByteArray {
    val serializer = JsonSerializer()
    val CLIENTREQUESTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ClientRequestToken"))
    val RETURNCONSUMEDCAPACITY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("ReturnConsumedCapacity"))
    val TRANSACTSTATEMENTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("TransactStatements"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CLIENTREQUESTTOKEN_DESCRIPTOR)
        field(RETURNCONSUMEDCAPACITY_DESCRIPTOR)
        field(TRANSACTSTATEMENTS_DESCRIPTOR)
    }
    serializer.beginStruct(OBJ_DESCRIPTOR)
        .apply {
            // Without a caller-supplied token, one is generated so the request stays idempotent
            input.clientRequestToken?.let { field(CLIENTREQUESTTOKEN_DESCRIPTOR, it) } ?: field(CLIENTREQUESTTOKEN_DESCRIPTOR, context.idempotencyTokenProvider.generateToken())
            // This setting is optional and is written as its enum value only when it is set.
            input.returnConsumedCapacity?.let { field(RETURNCONSUMEDCAPACITY_DESCRIPTOR, it.value) }
            input.transactStatements?.let {
                listField(TRANSACTSTATEMENTS_DESCRIPTOR) {
                    for (el in it) {
                        // Each statement becomes one nested struct in the TransactStatements
                        // array, in the same order as the input list.
                        serializeSdkSerializable(el.asSdkSerializable(::serializeParameterizedStatementDocument))
                    }
                }
            }
        }
        .endStruct()
    // This runs only after endStruct, so the closing brace is part of the returned body.
    return serializer.toByteArray()
}
