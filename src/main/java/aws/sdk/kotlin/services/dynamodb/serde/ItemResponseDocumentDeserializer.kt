/*
 * Reads an ItemResponse object whose only recognised member, Item, is a map from attribute name to
 * AttributeValue. Each value is parsed by deserializeAttributeValueDocument on the same
 * deserializer. The builder is passed through correctErrors before build.
 */
package aws.sdk.kotlin.services.dynamodb.serde

import aws.sdk.kotlin.services.dynamodb.model.AttributeValue
import aws.sdk.kotlin.services.dynamodb.model.ItemResponse
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeItemResponseDocument(deserializer: Deserializer): ItemResponse {
    val builder = ItemResponse.Builder()
    val ITEM_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("Item"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ITEM_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // The map is created fresh per occurrence and assigned whole, so a repeated Item
                // member replaces the earlier map.
                ITEM_DESCRIPTOR.index -> builder.item =
                    deserializer.deserializeMap(ITEM_DESCRIPTOR) {
                        val map0 = mutableMapOf<String, AttributeValue>()
                        while (hasNextEntry()) {
                            val k0 = key()
                            // A null map value throws DeserializationException instead of
                            // producing a null entry. For example, {"Item": {"id": null}} fails.
                            val v0 = if (nextHasValue()) { deserializeAttributeValueDocument(deserializer) } else { throw DeserializationException("Invalid server response, missing required field from 'Item'.") }
                            map0[k0] = v0
                        }
                        map0
                    }
                // Unknown members are skipped, and null from findNextFieldIndex ends the object.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
