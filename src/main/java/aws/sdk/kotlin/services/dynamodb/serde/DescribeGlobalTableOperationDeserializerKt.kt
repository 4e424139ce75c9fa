/*
 * Handles the response side of the describe-global-table call: it turns a failed HTTP reply into a
 * thrown exception, and it fills a response builder from a successful JSON body. On the error
 * path, the response is wrapped with its already-read payload, an error code and message are
 * parsed, a typed exception is chosen by code, and metadata is attached before throwing. On the
 * body path, the top-level JSON object is walked key by key, the one known key is handed to a
 * nested document reader, and every other key is skipped.
 */
@file:JvmName("DescribeGlobalTableOperationDeserializerKt")

package aws.sdk.kotlin.services.dynamodb.serde

import aws.sdk.kotlin.services.dynamodb.model.DescribeGlobalTableResponse
import aws.sdk.kotlin.services.dynamodb.model.DynamoDbException
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * The return type is Nothing because every branch throws, so a caller can treat this call as the
 * end of its control flow.
 */
internal fun throwDescribeGlobalTableError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The copied call carries the same payload bytes passed in here, so the typed deserializers
    // and the metadata step all read from one buffer.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    // If the error shape itself cannot be parsed, the original exception is kept as the cause, and
    // a generic DynamoDbException is thrown with null error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw DynamoDbException("Failed to parse response as 'awsJson1_0' error", ex).also {
            setAseErrorMetadata(it, wrappedCall.response, null)
        }
    }
    // Each listed code gets its own typed exception from the matching deserializer; any code not
    // listed, including an unrecognised one, falls to a plain DynamoDbException that carries the
    // parsed message.
    when (errorDetails.code) {
        "InternalServerError" -> {
            val err = InternalServerErrorDeserializer().deserialize(context, wrappedCall, payload)
            setAseErrorMetadata(err, wrappedResponse, errorDetails)
            throw err
        }
        "InvalidEndpointException" -> {
            val err = InvalidEndpointExceptionDeserializer().deserialize(context, wrappedCall, payload)
            setAseErrorMetadata(err, wrappedResponse, errorDetails)
            throw err
        }
        "GlobalTableNotFoundException" -> {
            val err = GlobalTableNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
            setAseErrorMetadata(err, wrappedResponse, errorDetails)
            throw err
        }
        else -> {
            val baseException = DynamoDbException(errorDetails.message)
            setAseErrorMetadata(baseException, wrappedResponse, errorDetails)
            throw baseException
        }
    }
}

internal fun deserializeDescribeGlobalTableOperationBody(builder: DescribeGlobalTableResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // The descriptors are rebuilt on every call, and each field index is what findNextFieldIndex
    // returns when it meets that JSON key.
    val GLOBALTABLEDESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("GlobalTableDescription"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(GLOBALTABLEDESCRIPTION_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // A null index marks the end of the object and exits the loop; any other unmatched
            // index is skipped, so extra keys from the server do not break parsing.
            when (findNextFieldIndex()) {
                GLOBALTABLEDESCRIPTION_DESCRIPTOR.index -> {
                    builder.globalTableDescription = deserializeGlobalTableDescriptionDocument(deserializer)
                }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
