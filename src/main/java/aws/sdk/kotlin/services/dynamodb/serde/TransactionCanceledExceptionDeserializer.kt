/*
 * Builds a TransactionCanceledException from an error response body. When a payload is present,
 * the class passes it to deserializeTransactionCanceledExceptionError. That function parses it
 * with a new JsonDeserializer and reads Message and the CancellationReasons array. Each array
 * element is handed to deserializeCancellationReasonDocument on the same deserializer. The builder
 * is finished with correctErrors and build whether or not a body came.
 */
package aws.sdk.kotlin.services.dynamodb.serde

import aws.sdk.kotlin.services.dynamodb.model.CancellationReason
import aws.sdk.kotlin.services.dynamodb.model.TransactionCanceledException
import aws.smithy.kotlin.runtime.http.HttpCall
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

class TransactionCanceledExceptionDeserializer : HttpDeserializer.NonStreaming<TransactionCanceledException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): TransactionCanceledException {
        val builder = TransactionCanceledException.Builder()

        // A missing body yields an exception whose message and cancellationReasons are both null.
        if (payload != null) {
            deserializeTransactionCanceledExceptionError(builder, payload)
        }

        builder.correctErrors()
        return builder.build()
    }
}

internal fun deserializeTransactionCanceledExceptionError(builder: TransactionCanceledException.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // Both keys start with a capital letter, unlike the lower-case message of ThrottlingException.
    // A lower-case message key here would be skipped.
    val CANCELLATIONREASONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("CancellationReasons"))
    val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Message"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CANCELLATIONREASONS_DESCRIPTOR)
        field(MESSAGE_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                CANCELLATIONREASONS_DESCRIPTOR.index -> builder.cancellationReasons =
                    deserializer.deserializeList(CANCELLATIONREASONS_DESCRIPTOR) {
                        // The reasons keep their array order, so reasons[0] is the first entry in
                        // the JSON.
                        val col0 = mutableListOf<CancellationReason>()
                        while (hasNextElement()) {
                            // A null entry throws DeserializationException, and the caller gets
                            // that failure instead of any exception object. The message names the
                            // CancellationReasons key.
                            val el0 = if (nextHasValue()) { deserializeCancellationReasonDocument(deserializer) } else { throw DeserializationException("Invalid server response, missing required field from 'CancellationReasons'.") }
                            col0.add(el0)
                        }
                        col0
                    }
                // The message may come before or after the reasons array, since members are
                // matched by index.
                MESSAGE_DESCRIPTOR.index -> builder.message = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
