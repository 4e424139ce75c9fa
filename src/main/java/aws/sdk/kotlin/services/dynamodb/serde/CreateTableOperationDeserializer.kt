/*
 * Turns the HTTP response of a CreateTable call into either a CreateTableResponse or a thrown
 * DynamoDbException. The deserializer checks the status first. On failure, control passes to
 * throwCreateTableError, which parses the error code and hands the payload to a per-code exception
 * deserializer. On success, the JSON body is read field by field into a builder, which is
 * corrected and then built.
 */
package aws.sdk.kotlin.services.dynamodb.serde

import aws.sdk.kotlin.services.dynamodb.model.CreateTableResponse
import aws.sdk.kotlin.services.dynamodb.model.DynamoDbException
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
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

class CreateTableOperationDeserializer : HttpDeserializer.NonStreaming<CreateTableResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): CreateTableResponse {
        val response = call.response
        // throwCreateTableError returns Nothing, so a non-success status never reaches the builder
        // code below.
        if (!response.status.isSuccess()) throwCreateTableError(context, call, payload)
        val builder = CreateTableResponse.Builder()

        // A null payload leaves the builder empty; correctErrors and build still run on it.
        payload?.let { deserializeCreateTableOperationBody(builder, it) }

        // Runs after the body has been read, so it sees every field the body set.
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwCreateTableError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The per-code deserializers and the metadata step receive a copy of the call whose response
    // carries the payload.
    val response = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = response)
    
    val errorDetails = try {
        // If parsing throws, the cause is wrapped in a generic DynamoDbException. That exception
        // gets metadata from the wrapped response, with null error details.
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw DynamoDbException("Failed to parse response as 'awsJson1_0' error", ex)
            .apply{
                setAseErrorMetadata(this, wrappedCall.response, null)
            }
    }
    // Each listed code is read by its own deserializer from the wrapped call. Any other code
    // yields a plain DynamoDbException carrying the parsed message.
    val exception: DynamoDbException = when (errorDetails.code) {
        
        "InternalServerError" -> InternalServerErrorDeserializer().deserialize(context, wrappedCall, payload)
        "LimitExceededException" -> LimitExceededExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InvalidEndpointException" -> InvalidEndpointExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceInUseException" -> ResourceInUseExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> DynamoDbException(errorDetails.message)
    }

    // Metadata goes on whichever exception was chosen, from the wrapped response and the parsed
    // details.
    setAseErrorMetadata(exception, response, errorDetails)

    throw exception
}
internal fun deserializeCreateTableOperationBody(builder: CreateTableResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // TableDescription is the only registered field, so its index is the only one matched below.
    val TABLEDESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("TableDescription"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(TABLEDESCRIPTION_DESCRIPTOR)
        
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // findNextFieldIndex returns null at the end of the object, which ends the loop. Keys
        // without a descriptor are passed over with skipValue, so extra response fields do not
        // stop the read.
        loop@while (true) {
            when(findNextFieldIndex()) {
                TABLEDESCRIPTION_DESCRIPTOR.index -> builder.tableDescription = deserializeTableDescriptionDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }

}
