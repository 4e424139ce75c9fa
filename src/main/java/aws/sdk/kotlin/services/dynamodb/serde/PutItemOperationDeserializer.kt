/*
 * Turns the HTTP response of a PutItem call into either a PutItemResponse or a thrown exception.
 * PutItemOperationDeserializer.deserialize checks the status first. A non-success status goes to
 * throwPutItemError, which reads the JSON error envelope, picks an exception deserializer by the
 * error code, and throws the result with error metadata attached. On success,
 * deserializePutItemOperationBody fills a PutItemResponse.Builder from the JSON body field by
 * field. The builder is then finished with correctErrors and build.
 */
package aws.sdk.kotlin.services.dynamodb.serde

import aws.sdk.kotlin.services.dynamodb.model.AttributeValue
import aws.sdk.kotlin.services.dynamodb.model.DynamoDbException
import aws.sdk.kotlin.services.dynamodb.model.PutItemResponse
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

class PutItemOperationDeserializer : HttpDeserializer.NonStreaming<PutItemResponse> {
    /**
     * Returns only on a success status; any other status ends in a thrown exception, because
     * throwPutItemError returns Nothing.
     */
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): PutItemResponse {
        val response = call.response
        if (!response.status.isSuccess()) throwPutItemError(context, call, payload)
        val builder = PutItemResponse.Builder()

        // A null payload skips body parsing, so the response is built from an untouched builder.
        payload?.let { deserializePutItemOperationBody(builder, it) }

        // correctErrors runs after every parsed field is set and before build, so it sees the
        // complete builder state.
        builder.correctErrors()
        return builder.build()
    }
}

/**
 * Always throws. It throws a DynamoDbException when the error envelope cannot be parsed, otherwise
 * whatever exception the matching code's deserializer produces.
 */
internal fun throwPutItemError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // wrap the response so the error deserializers can read the payload again
    val toBeDeserializedCall = call.copy(response = call.response.withPayload(payload))
    val errorDetails = try {
        // first deserialize well known error envelope to get the error details
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // we were unable to deserialize the well-known error envelope meaning we can't inspect the response to figure out what type of error this is
        throw DynamoDbException("Failed to parse response as 'awsJson1_0' error", ex).also {
            // No error details could be parsed, so the metadata gets null for them and only the
            // wrapped response is recorded.
            it.setAseErrorMetadata(toBeDeserializedCall.response, null)
        }
    }

    // Codes are matched exactly. An unrecognized code such as "SomeNewException" falls to a plain
    // DynamoDbException carrying only the envelope message.
    val ex = when (errorDetails.code) {
        "InternalServerError" -> InternalServerErrorDeserializer().deserialize(context, toBeDeserializedCall, payload)
        "ProvisionedThroughputExceededException" -> ProvisionedThroughputExceededExceptionDeserializer().deserialize(context, toBeDeserializedCall, payload)
        "RequestLimitExceeded" -> RequestLimitExceededDeserializer().deserialize(context, toBeDeserializedCall, payload)
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, toBeDeserializedCall, payload)
        "ConditionalCheckFailedException" -> ConditionalCheckFailedExceptionDeserializer().deserialize(context, toBeDeserializedCall, payload)
        "ReplicatedWriteConflictException" -> ReplicatedWriteConflictExceptionDeserializer().deserialize(context, toBeDeserializedCall, payload)
        "InvalidEndpointException" -> InvalidEndpointExceptionDeserializer().deserialize(context, toBeDeserializedCall, payload)
        "TransactionConflictException" -> TransactionConflictExceptionDeserializer().deserialize(context, toBeDeserializedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, toBeDeserializedCall, payload)
        "ItemCollectionSizeLimitExceededException" -> ItemCollectionSizeLimitExceededExceptionDeserializer().deserialize(context, toBeDeserializedCall, payload)
        else -> DynamoDbException(errorDetails.message)
    }

    // Metadata is attached after the when, so every branch, the fallback included, gets the same
    // response and parsed details.
    ex.setAseErrorMetadata(toBeDeserializedCall.response, errorDetails)
    throw ex
}

/**
 * Reads the top-level JSON object and writes only the three known fields into the builder; fields
 * absent from the body leave the builder's values unchanged.
 */
internal fun deserializePutItemOperationBody(builder: PutItemResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // Descriptors are rebuilt on each call; their index values are what findNextFieldIndex returns
    // in the loop below.
    val ATTRIBUTES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("Attributes"))
    val CONSUMEDCAPACITY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ConsumedCapacity"))
    val ITEMCOLLECTIONMETRICS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ItemCollectionMetrics"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ATTRIBUTES_DESCRIPTOR)
        field(CONSUMEDCAPACITY_DESCRIPTOR)
        field(ITEMCOLLECTIONMETRICS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // findNextFieldIndex yields a descriptor index for a known key, null at the end of the
            // object, and some other value for any other key.
            when (findNextFieldIndex()) {
                ATTRIBUTES_DESCRIPTOR.index -> builder.attributes =
                    deserializer.deserializeMap(ATTRIBUTES_DESCRIPTOR) {
                        val map0 = mutableMapOf<String, AttributeValue>()
                        while (hasNextEntry()) {
                            val k0 = key()
                            // A single entry whose value is JSON null fails the whole response
                            // rather than being dropped from the map.
                            val v0 = if (nextHasValue()) { deserializeAttributeValueDocument(deserializer) } else { throw DeserializationException("Invalid server response, missing required field from 'Attributes'.") }
                            // A repeated key keeps the later value, since map0 is a plain mutable
                            // map.
                            map0[k0] = v0
                        }
                        map0
                    }
                CONSUMEDCAPACITY_DESCRIPTOR.index -> builder.consumedCapacity = deserializeConsumedCapacityDocument(
                    deserializer
                )

                ITEMCOLLECTIONMETRICS_DESCRIPTOR.index -> builder.itemCollectionMetrics =
                    deserializeItemCollectionMetricsDocument(deserializer)

                // A null index ends the loop; keys that match no descriptor fall to the else
                // branch and are skipped rather than failing the parse.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
