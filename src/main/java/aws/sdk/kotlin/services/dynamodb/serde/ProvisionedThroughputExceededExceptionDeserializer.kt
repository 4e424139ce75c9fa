/*
 * Turns an HTTP error response into a ProvisionedThroughputExceededException. deserialize creates
 * a builder and parses the JSON body when one is present, using
 * deserializeProvisionedThroughputExceededExceptionError. It then calls correctErrors and build.
 * The body reader picks out the "message" string and a ThrottlingReasons list, with each entry
 * read by deserializeThrottlingReasonDocument.
 */
package aws.sdk.kotlin.services.dynamodb.serde

import aws.sdk.kotlin.services.dynamodb.model.ProvisionedThroughputExceededException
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

class ProvisionedThroughputExceededExceptionDeserializer : HttpDeserializer.NonStreaming<ProvisionedThroughputExceededException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ProvisionedThroughputExceededException {
        val builder = ProvisionedThroughputExceededException.Builder()

        // With no payload, both message and throttlingReasons stay unset on the built exception.
        if (payload != null) {
            deserializeProvisionedThroughputExceededExceptionError(builder, payload)
        }

        builder.correctErrors()
        return builder.build()
    }
}

internal fun deserializeProvisionedThroughputExceededExceptionError(builder: ProvisionedThroughputExceededException.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // The message key is matched in lower case, so "Message" in the body would be skipped.
    val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("message"))
    val THROTTLINGREASONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("ThrottlingReasons"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MESSAGE_DESCRIPTOR)
        field(THROTTLINGREASONS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                MESSAGE_DESCRIPTOR.index -> builder.message = deserializeString()
                // A fresh list is assigned whole, so a repeated ThrottlingReasons member replaces
                // the earlier list.
                THROTTLINGREASONS_DESCRIPTOR.index -> builder.throttlingReasons =
                    deserializer.deserializeList(THROTTLINGREASONS_DESCRIPTOR) {
                        val col0 = mutableListOf<ThrottlingReason>()
                        while (hasNextElement()) {
                            // A null list entry throws DeserializationException, which aborts
                            // building the exception rather than dropping the entry. For example,
                            // [null] fails.
                            val el0 = if (nextHasValue()) { deserializeThrottlingReasonDocument(deserializer) } else { throw DeserializationException("Invalid server response, missing required field from 'ThrottlingReasons'.") }
                            col0.add(el0)
                        }
                        col0
                    }
                // Unknown members are skipped, and a null index ends the object.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
