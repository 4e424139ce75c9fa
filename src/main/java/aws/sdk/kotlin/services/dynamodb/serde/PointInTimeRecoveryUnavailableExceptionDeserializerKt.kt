/*
 * Parses a JSON error body into an exception builder, reading only the message field and skipping
 * every other key.
 */
@file:JvmName("PointInTimeRecoveryUnavailableExceptionDeserializerKt")

package aws.sdk.kotlin.services.dynamodb.serde

import aws.sdk.kotlin.services.dynamodb.model.PointInTimeRecoveryUnavailableException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializePointInTimeRecoveryUnavailableExceptionError(builder: PointInTimeRecoveryUnavailableException.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("message"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MESSAGE_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Keys are read one at a time until findNextFieldIndex returns null at the end of the
        // object.
        loop@while(true) {
            when (findNextFieldIndex()) {
                // Fields are matched by descriptor index, so a "message" key sets the builder's
                // message. Any other key falls through to skipValue, so unexpected members do not
                // stop parsing.
                MESSAGE_DESCRIPTOR.index -> builder.message = deserializeString()
                null -> break@loop
                else -> skipValue()
            }

        }
    }
}
