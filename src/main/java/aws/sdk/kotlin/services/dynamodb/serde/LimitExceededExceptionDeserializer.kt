/*
 * Turns a LimitExceeded error response into a LimitExceededException. When a body is present, the
 * HTTP deserializer passes it to deserializeLimitExceededExceptionError, which parses it as JSON
 * and copies the message field onto the builder. When there is no body, the exception is still
 * built, just without a message. Both paths call correctErrors before build.
 */
package aws.sdk.kotlin.services.dynamodb.serde

import aws.sdk.kotlin.services.dynamodb.model.LimitExceededException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

class LimitExceededExceptionDeserializer : HttpDeserializer.NonStreaming<LimitExceededException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): LimitExceededException {
        if (payload != null) {
            val builder = LimitExceededException.Builder()
            deserializeLimitExceededExceptionError(builder, payload)
            builder.correctErrors()
            return builder.build()
        }
        // A null payload skips parsing entirely, so the returned exception carries no message from
        // the response.
        val builder = LimitExceededException.Builder()
        builder.correctErrors()
        return builder.build()
    }
}

internal fun deserializeLimitExceededExceptionError(builder: LimitExceededException.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // Matches only the lowercase JSON key message; any other key reaches skipValue in the loop
    // below and is ignored.
    val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("message"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MESSAGE_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                MESSAGE_DESCRIPTOR.index -> builder.message = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
