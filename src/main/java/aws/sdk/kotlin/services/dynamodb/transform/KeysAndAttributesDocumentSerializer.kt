/*
 * Writes a KeysAndAttributes value as one JSON object through the given Serializer, omitting every
 * property that is null. Field descriptors map each Kotlin property to its JSON name and kind, and
 * the object descriptor groups them for serializeStruct. Keys is written as a list of maps, and
 * each map value is handed to serializeAttributeValueDocument.
 */
package aws.sdk.kotlin.services.dynamodb.transform

import aws.sdk.kotlin.services.dynamodb.model.KeysAndAttributes
import aws.sdk.kotlin.services.dynamodb.serde.serializeAttributeValueDocument
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeMap
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializeKeysAndAttributesDocument(serializer: Serializer, input: KeysAndAttributes) {
    val ATTRIBUTESTOGET_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("AttributesToGet"))
    val CONSISTENTREAD_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("ConsistentRead"))
    val EXPRESSIONATTRIBUTENAMES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("ExpressionAttributeNames"))
    val KEYS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Keys"))
    // Describes each map inside the Keys list; it has no JSON name because list elements are
    // anonymous, and it is not registered on OBJ_DESCRIPTOR because it is not a member of the
    // object.
    val KEYS_C0_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map)
    val PROJECTIONEXPRESSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ProjectionExpression"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ATTRIBUTESTOGET_DESCRIPTOR)
        field(CONSISTENTREAD_DESCRIPTOR)
        field(EXPRESSIONATTRIBUTENAMES_DESCRIPTOR)
        field(KEYS_DESCRIPTOR)
        field(PROJECTIONEXPRESSION_DESCRIPTOR)
    }
    // Properties are written in the order of the statements below, not in the order they were
    // registered above.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null list leaves out the Keys member, while an empty list still writes it as an empty
        // array.
        input.keys?.let { listField0 ->
            listField(KEYS_DESCRIPTOR) {
                for (el0 in listField0) {
                    serializer.serializeMap(KEYS_C0_DESCRIPTOR) {
                        for ((key1, value1) in el0) {
                            // Wraps the value so that the map serializer calls
                            // serializeAttributeValueDocument to write it as a nested document.
                            entry(key1, value1.asSdkSerializable(::serializeAttributeValueDocument))
                        }
                    }
                }
            }
        }
        // Each name is written as a plain JSON string, so two elements that are the same appear
        // twice.
        input.attributesToGet?.let { listField1 ->
            listField(ATTRIBUTESTOGET_DESCRIPTOR) {
                for (el0 in listField1) {
                    serializeString(el0)
                }
            }
        }
        input.consistentRead?.let { field(CONSISTENTREAD_DESCRIPTOR, it) }
        input.projectionExpression?.let { field(PROJECTIONEXPRESSION_DESCRIPTOR, it) }
        // Entries are copied as string-to-string pairs in the map's iteration order.
        input.expressionAttributeNames?.let { mapCol0 ->
            mapField(EXPRESSIONATTRIBUTENAMES_DESCRIPTOR) { for ((k, v) in mapCol0) { entry(k, v) } }
        }
    }
}
