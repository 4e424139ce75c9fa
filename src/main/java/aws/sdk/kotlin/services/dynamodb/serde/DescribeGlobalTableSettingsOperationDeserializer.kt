/*
 * Reads the reply to the describe-global-table-settings call. deserialize first checks the status;
 * on failure it hands off to throwDescribeGlobalTableSettingsError, which never returns. Otherwise
 * it fills a builder from the JSON body, if there is one, and builds the response. The error
 * function picks the exception with a single when expression and then attaches metadata once, and
 * the body reader fills the table name and a list of replica settings.
 */
package aws.sdk.kotlin.services.dynamodb.serde

import aws.sdk.kotlin.services.dynamodb.model.DescribeGlobalTableSettingsResponse
import aws.sdk.kotlin.services.dynamodb.model.DynamoDbException
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.sdk.kotlin.services.dynamodb.model.ReplicaSettingsDescription
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

public class DescribeGlobalTableSettingsOperationDeserializer: HttpDeserializer.NonStreaming<DescribeGlobalTableSettingsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DescribeGlobalTableSettingsResponse {
        // The check must come first: an error body has a different shape and would otherwise be
        // read as a normal response.
        if (!call.response.status.isSuccess()) { throwDescribeGlobalTableSettingsError(context, call, payload) }
        val builder = DescribeGlobalTableSettingsResponse.Builder()
        // A null payload leaves every builder field unset rather than failing.
        payload?.let { deserializeDescribeGlobalTableSettingsOperationBody(builder, it) }
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwDescribeGlobalTableSettingsError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    val response = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = response)
    // A failure while parsing the error shape becomes a generic DynamoDbException, with the parse
    // exception as its cause and null error details.
    val errorDetails = try { RestJsonErrorDeserializer.deserialize(call.response.headers, payload) } catch (e: Exception) {
        throw DynamoDbException("Failed to parse response as 'awsJson1_0' error", e).also {
            it.setAseErrorMetadata(wrappedCall.response, null)
        }
    }

    // Each known code maps to its own typed exception; any other code yields a plain
    // DynamoDbException with the server's message.
    val ex = when (errorDetails.code) {
        "GlobalTableNotFoundException" -> GlobalTableNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerError" -> InternalServerErrorDeserializer().deserialize(context, wrappedCall, payload)
        "InvalidEndpointException" -> InvalidEndpointExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> DynamoDbException(errorDetails.message)
    }

    // This one call covers every branch above, so each thrown exception carries the wrapped
    // response and the parsed error details.
    ex.setAseErrorMetadata(response, errorDetails)
    throw ex
}

internal fun deserializeDescribeGlobalTableSettingsOperationBody(builder: DescribeGlobalTableSettingsResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val GLOBALTABLENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("GlobalTableName"))
    val REPLICASETTINGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("ReplicaSettings"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(GLOBALTABLENAME_DESCRIPTOR)
        field(REPLICASETTINGS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                GLOBALTABLENAME_DESCRIPTOR.index -> builder.globalTableName = deserializeString()
                // A fresh list is built each time the key appears, so a repeated ReplicaSettings
                // key replaces the earlier list instead of extending it.
                REPLICASETTINGS_DESCRIPTOR.index -> builder.replicaSettings = buildList<ReplicaSettingsDescription> {
                    deserializer.deserializeList(REPLICASETTINGS_DESCRIPTOR) {
                        while (hasNextElement()) {
                            // A JSON null inside the array fails the whole response, so for
                            // example [{...}, null] throws instead of producing a one-element
                            // list.
                            val el0 = if (nextHasValue()) { deserializeReplicaSettingsDescriptionDocument(deserializer) } else throw DeserializationException("Invalid server response, missing required field from 'ReplicaSettings'.")
                            add(el0)
                        }
                    }
                }
                // Reaching the end of the object ends the loop; keys that are not recognised are
                // skipped in the next branch.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
