/*
 * Builds a ReplicatedWriteConflictException from the body of an HTTP error response. The
 * deserializer class creates an empty builder and fills it from the JSON payload when one is
 * present. It then calls correctErrors before build. The helper function reads only the "message"
 * member.
 */
package aws.sdk.kotlin.services.dynamodb.serde

import aws.sdk.kotlin.services.dynamodb.model.ReplicatedWriteConflictException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

class ReplicatedWriteConflictExceptionDeserializer : HttpDeserializer.NonStreaming<ReplicatedWriteConflictException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ReplicatedWriteConflictException {
        val builder = ReplicatedWriteConflictException.Builder()
        // A null payload skips parsing entirely, and the exception is built from a builder that no
        // field was read into.
        if (payload != null) {
            deserializeReplicatedWriteConflictExceptionError(builder, payload)
        }
        // This runs after parsing so that it sees whatever the payload set.
        builder.correctErrors()
        return builder.build()
    }
}

internal fun deserializeReplicatedWriteConflictExceptionError(builder: ReplicatedWriteConflictException.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("message"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MESSAGE_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // The loop keeps reading keys until findNextFieldIndex returns null at the end of the
        // object.
        while(true) {
            when (findNextFieldIndex()) {
                // The key must match "message" exactly as written, in lower case.
                MESSAGE_DESCRIPTOR.index -> builder.message = deserializeString()
                null -> break
                else -> skipValue()
            }
        }
    }
}
