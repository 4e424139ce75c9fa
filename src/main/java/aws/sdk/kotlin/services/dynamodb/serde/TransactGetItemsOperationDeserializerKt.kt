/*
 * Holds both halves of TransactGetItems response handling. throwTransactGetItemsError parses the
 * error body and picks a typed exception deserializer by error code. It then attaches error
 * metadata and throws, and it never returns. deserializeTransactGetItemsOperationBody reads the
 * ConsumedCapacity and Responses lists of a successful JSON body into the builder. It hands each
 * list element to its own document deserializer.
 */
package aws.sdk.kotlin.services.dynamodb.serde

import aws.sdk.kotlin.services.dynamodb.model.ConsumedCapacity
import aws.sdk.kotlin.services.dynamodb.model.DynamoDbException
import aws.sdk.kotlin.services.dynamodb.model.ItemResponse
import aws.sdk.kotlin.services.dynamodb.model.TransactGetItemsResponse
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun throwTransactGetItemsError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The call is copied with a response that carries the payload bytes. This way the typed
    // deserializers and the metadata see the body together with the original headers and status.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    // If the error envelope itself cannot be parsed, a generic DynamoDbException wraps the cause.
    // It gets metadata with null error details and is thrown at once.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw DynamoDbException("Failed to parse response as 'awsJson1_0' error", ex).also {
            it.setAseErrorMetadata(wrappedCall.response, null)
        }
    }

    // Codes are matched exactly. For example, a code of ThrottlingException selects
    // ThrottlingExceptionDeserializer. Any unlisted code yields a plain DynamoDbException that
    // carries only the parsed message.
    val ex = when (errorDetails.code) {
        "InternalServerError" ->
            InternalServerErrorDeserializer().deserialize(context, wrappedCall, payload)
        "TransactionCanceledException" ->
            TransactionCanceledExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ProvisionedThroughputExceededException" ->
            ProvisionedThroughputExceededExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "RequestLimitExceeded" ->
            RequestLimitExceededDeserializer().deserialize(context, wrappedCall, payload)
        "ThrottlingException" ->
            ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InvalidEndpointException" ->
            InvalidEndpointExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" ->
            ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> DynamoDbException(errorDetails.message)
    }

    // Metadata is attached to whichever exception was chosen above, typed or generic, before it is
    // thrown.
    ex.setAseErrorMetadata(wrappedResponse, errorDetails)

    throw ex
}

internal fun deserializeTransactGetItemsOperationBody(builder: TransactGetItemsResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val CONSUMEDCAPACITY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("ConsumedCapacity"))
    val RESPONSES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Responses"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CONSUMEDCAPACITY_DESCRIPTOR)
        field(RESPONSES_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // Every list element must have a value. A null entry aborts the whole parse with
                // DeserializationException rather than being dropped.
                CONSUMEDCAPACITY_DESCRIPTOR.index -> builder.consumedCapacity = deserializer.deserializeList(CONSUMEDCAPACITY_DESCRIPTOR) {
            val col0 = mutableListOf<ConsumedCapacity>()
            while (hasNextElement()) {
                if (nextHasValue()) {
                    val el0 = deserializeConsumedCapacityDocument(deserializer)
                    col0.add(el0)
                } else throw DeserializationException("Invalid server response, missing required field from 'ConsumedCapacity'.")

            }
            col0
        }
                // Each Responses element is parsed by deserializeItemResponseDocument from the
                // same deserializer, so elements are consumed in document order.
                RESPONSES_DESCRIPTOR.index -> builder.responses = deserializer.deserializeList(RESPONSES_DESCRIPTOR) {
            val col0 = mutableListOf<ItemResponse>()
            while (hasNextElement()) {
                if (nextHasValue()) {
                    val el0 = deserializeItemResponseDocument(deserializer)
                    col0.add(el0)
                } else throw DeserializationException("Invalid server response, missing required field from 'Responses'.")

            }
            col0
        }
                // Keys other than the two lists are skipped. A list that is absent from the body
                // leaves its builder field untouched.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
