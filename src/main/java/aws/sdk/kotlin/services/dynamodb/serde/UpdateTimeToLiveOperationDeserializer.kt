/*
 * Turns an UpdateTimeToLive HTTP response into either a response object or a thrown exception.
 * deserialize checks the status first, and a non-success status goes to
 * throwUpdateTimeToLiveError, which never returns. On success, a builder is filled from the
 * payload by deserializeUpdateTimeToLiveOperationBody, then corrected and built. The error path
 * parses the error code and message, maps known codes to specific exception deserializers, and
 * attaches error metadata before throwing.
 */
package aws.sdk.kotlin.services.dynamodb.serde

import aws.sdk.kotlin.services.dynamodb.model.DynamoDbException
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.sdk.kotlin.services.dynamodb.model.UpdateTimeToLiveResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

class UpdateTimeToLiveOperationDeserializer : HttpDeserializer.NonStreaming<UpdateTimeToLiveResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): UpdateTimeToLiveResponse {
        if (!call.response.status.isSuccess()) {
            throwUpdateTimeToLiveError(context, call, payload)
        }
        val builder = UpdateTimeToLiveResponse.Builder()
        // A null payload leaves the builder unset, and a response is still built from it.
        if (payload != null) {
            deserializeUpdateTimeToLiveOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwUpdateTimeToLiveError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    val response = call.response.withPayload(payload)
    // The specific error deserializers receive wrappedCall, a copy of the call whose response
    // carries the payload bytes that were already read.
    val wrappedCall = call.copy(response = response)
    // If the error body cannot be parsed, a generic DynamoDbException wrapping the cause is thrown
    // instead. Its metadata comes from the response alone, with null error details.
    val errorDetails = try { RestJsonErrorDeserializer.deserialize(call.response.headers, payload) } catch (e: Exception) {
        throw DynamoDbException("Failed to parse response as 'awsJson1_0' error", e).also {
            it.setAseErrorMetadata(wrappedCall.response, null)
        }
    }

    // Codes are matched as exact strings. Any other code falls back to a plain DynamoDbException
    // carrying the server's message.
    val ex = when (errorDetails.code) {
        "ResourceInUseException" -> ResourceInUseExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "LimitExceededException" -> LimitExceededExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerError" -> InternalServerErrorDeserializer().deserialize(context, wrappedCall, payload)
        "InvalidEndpointException" -> InvalidEndpointExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> DynamoDbException(errorDetails.message)
    }

    ex.setAseErrorMetadata(response, errorDetails)
    throw ex
}

internal fun deserializeUpdateTimeToLiveOperationBody(builder: UpdateTimeToLiveResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val TIMETOLIVESPECIFICATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("TimeToLiveSpecification"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(TIMETOLIVESPECIFICATION_DESCRIPTOR)
    }
    // Fields are read until findNextFieldIndex returns null, and unknown keys are skipped with
    // skipValue. For example, {"Foo":1,"TimeToLiveSpecification":{...}} skips Foo and sets only
    // the specification.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The nested document reader consumes the inner object from the same deserializer,
                // so the outer loop resumes after it.
                TIMETOLIVESPECIFICATION_DESCRIPTOR.index -> builder.timeToLiveSpecification = deserializeTimeToLiveSpecificationDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
