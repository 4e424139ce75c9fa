/*
 * Handles both results of a global table settings update. On failure,
 * throwUpdateGlobalTableSettingsError parses the error body and uses its code to pick a typed
 * exception deserializer, then throws that exception. On success,
 * deserializeUpdateGlobalTableSettingsOperationBody reads the table name and replica settings list
 * from the JSON body into the response builder.
 */
package aws.sdk.kotlin.services.dynamodb.serde

import aws.sdk.kotlin.services.dynamodb.model.DynamoDbException
import aws.sdk.kotlin.services.dynamodb.model.ReplicaSettingsDescription
import aws.sdk.kotlin.services.dynamodb.model.UpdateGlobalTableSettingsResponse
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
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

internal fun throwUpdateGlobalTableSettingsError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The payload is attached to a copy of the response so the exception deserializers below can
    // read the body again through wrappedCall.
    val response = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = response)
    // If the error body cannot be parsed, a generic DynamoDbException is thrown at once, with
    // response metadata but null error details.
    val errorDetails = try { RestJsonErrorDeserializer.deserialize(call.response.headers, payload)  } catch (e: Exception) {
        throw DynamoDbException("Failed to parse response as 'awsJson1_0' error", e).also {
            it.setAseErrorMetadata(wrappedCall.response, null)
        }
    }

    // Codes must match exactly. For example, "LimitExceededException" goes to its own
    // deserializer, while any other unlisted code becomes a plain DynamoDbException carrying the
    // parsed message.
    val ex = when (errorDetails.code) {
        "GlobalTableNotFoundException" -> GlobalTableNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "LimitExceededException" -> LimitExceededExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "IndexNotFoundException" -> IndexNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ReplicaNotFoundException" -> ReplicaNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerError" -> InternalServerErrorDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceInUseException" -> ResourceInUseExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InvalidEndpointException" -> InvalidEndpointExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> DynamoDbException(errorDetails.message)
    }

    // The metadata uses the payload-bearing response and the parsed error details, so callers see
    // the code and message on every exception thrown from this point.
    ex.setAseErrorMetadata(response, errorDetails)
    throw ex
}

internal fun deserializeUpdateGlobalTableSettingsOperationBody(builder: UpdateGlobalTableSettingsResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val GLOBALTABLENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("GlobalTableName"))
    val REPLICASETTINGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("ReplicaSettings"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(GLOBALTABLENAME_DESCRIPTOR)
        field(REPLICASETTINGS_DESCRIPTOR)
    }
    // findNextFieldIndex returns null once the object has no fields left, which ends the loop.
    // Fields the descriptor does not know are skipped by skipValue, so unrecognised keys in the
    // response do not cause a failure.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                GLOBALTABLENAME_DESCRIPTOR.index -> builder.globalTableName = deserializeString()
                // The whole list is built and then assigned, so if the field appears twice the
                // last occurrence replaces the first.
                REPLICASETTINGS_DESCRIPTOR.index -> builder.replicaSettings = buildList<ReplicaSettingsDescription> {
                    deserializer.deserializeList(REPLICASETTINGS_DESCRIPTOR) {
                        while (hasNextElement()){ 
                            // A null element in the array raises DeserializationException rather
                            // than putting a null into the list.
                            val el0 = if (nextHasValue()) {  deserializeReplicaSettingsDescriptionDocument(deserializer) } else throw DeserializationException("Invalid server response, missing required field from 'ReplicaSettings'.")
                            add(el0)
                         }
                    }
                }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
