/*
 * Builds a RequestLimitExceeded from an HTTP error body. A builder is filled from the payload when
 * present, then correctErrors and build produce the result. The JSON reader recognises "message"
 * as a string and "ThrottlingReasons" as an array whose elements are each read by
 * deserializeThrottlingReasonDocument. Other keys are skipped.
 */
package aws.sdk.kotlin.services.dynamodb.serde

import aws.sdk.kotlin.services.dynamodb.model.RequestLimitExceeded
import aws.sdk.kotlin.services.dynamodb.model.ThrottlingReason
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

class RequestLimitExceededDeserializer : HttpDeserializer.NonStreaming<RequestLimitExceeded> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): RequestLimitExceeded {
        val builder = RequestLimitExceeded.Builder()
        if (payload != null) {
            deserializeRequestLimitExceededError(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

internal fun deserializeRequestLimitExceededError(builder: RequestLimitExceeded.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val THROTTLING_REASONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("ThrottlingReasons"))
    val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("message"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(THROTTLING_REASONS_DESCRIPTOR)
        field(MESSAGE_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // The plain break in the null branch leaves this loop once the object has no more fields.
        while(true) {
            when (findNextFieldIndex()) {
                // A fresh list is built and assigned whole, so a repeated "ThrottlingReasons" key
                // replaces the earlier list. For example, an array of two objects gives a
                // two-element list, and [] gives an empty list rather than null.
                THROTTLING_REASONS_DESCRIPTOR.index -> builder.throttlingReasons =
                    deserializer.deserializeList(THROTTLING_REASONS_DESCRIPTOR) {
                        val col0 = mutableListOf<ThrottlingReason>()
                        while (hasNextElement()) {
                            // A JSON null element fails the whole read. For example, [{...}, null]
                            // throws on the second element, and throttlingReasons is never
                            // assigned.
                            val el0 = if (nextHasValue()) { deserializeThrottlingReasonDocument(deserializer) } else { throw DeserializationException("Invalid server response, missing required field from 'ThrottlingReasons'.") }
                            col0.add(el0)
                        }
                        col0
                    }
                MESSAGE_DESCRIPTOR.index -> builder.message = deserializeString()
                null -> break
                else -> skipValue()
            }
        }
    }
}
