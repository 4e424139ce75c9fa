/*
 * Reads a ConditionalCheckFailedException error body from JSON into a builder that the caller
 * passes in. Fields are pulled by index in a loop until none remain. Item becomes a map of
 * attribute values, message becomes a string, and any other key is skipped.
 */
@file:JvmName("ConditionalCheckFailedExceptionDeserializerKt")

package aws.sdk.kotlin.services.dynamodb.serde

import aws.sdk.kotlin.services.dynamodb.model.AttributeValue
import aws.sdk.kotlin.services.dynamodb.model.ConditionalCheckFailedException
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeConditionalCheckFailedExceptionError(
    builder: ConditionalCheckFailedException.Builder,
    payload: ByteArray
) {
    val deserializer = JsonDeserializer(payload)
    val itemDescriptor = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("Item"))
    val messageDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("message"))
    val objDescriptor = SdkObjectDescriptor.build {
        field(itemDescriptor)
        field(messageDescriptor)
    }
    deserializer.deserializeStruct(objDescriptor) {
        // findNextFieldIndex returns null once the object is exhausted, which breaks the loop;
        // keys matching neither descriptor fall to else and are skipped.
        loop@while (true) {
            when (findNextFieldIndex()) {
                itemDescriptor.index -> {
                    builder.item = deserializer.deserializeMap(itemDescriptor) {
                        val map0 = mutableMapOf<String, AttributeValue>()
                        while (hasNextEntry()) {
                            val k0 = key()
                            // A key whose value is JSON null is rejected rather than stored, so
                            // every map entry holds a real AttributeValue; for example {"a": null}
                            // throws.
                            if (!nextHasValue()) {
                                throw DeserializationException("Invalid server response, missing required field from 'Item'.")
                            }
                            // Values are read through the outer deserializer, which shares its
                            // stream position with the map iteration driving this loop.
                            val v0 = deserializeAttributeValueDocument(deserializer)
                            map0[k0] = v0
                        }
                        map0
                    }
                }
                messageDescriptor.index -> {
                    builder.message = deserializeString()
                }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
