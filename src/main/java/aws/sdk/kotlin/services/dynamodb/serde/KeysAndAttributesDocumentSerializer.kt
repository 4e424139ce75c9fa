/*
 * Writes a KeysAndAttributes value as one struct through the given Serializer, using field
 * descriptors built on each call that map each property to its JSON name. The Keys list is always
 * written, and each of its elements is a map whose AttributeValue entries are passed to
 * serializeAttributeValueDocument. Every other property is written only when it is non-null.
 */
package aws.sdk.kotlin.services.dynamodb.serde

import aws.sdk.kotlin.services.dynamodb.model.KeysAndAttributes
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
    // Describes each map inside the Keys list; it has no JSON name and is not registered on
    // OBJ_DESCRIPTOR, because it describes list elements rather than a struct member.
    val KEYS_ELEMENT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map)
    val PROJECTIONEXPRESSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ProjectionExpression"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ATTRIBUTESTOGET_DESCRIPTOR)
        field(CONSISTENTREAD_DESCRIPTOR)
        field(EXPRESSIONATTRIBUTENAMES_DESCRIPTOR)
        field(KEYS_DESCRIPTOR)
        field(PROJECTIONEXPRESSION_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Keys is written without a null check, so an empty keys list still produces an empty Keys
        // array, and two key maps produce a two-element array of objects.
        listField(KEYS_DESCRIPTOR) {
            for (el0 in input.keys) {
                serializer.serializeMap(KEYS_ELEMENT_DESCRIPTOR) {
                    for ((key1, value1) in el0) {
                        // asSdkSerializable pairs the value with serializeAttributeValueDocument,
                        // so the nested AttributeValue is written by that function when this map
                        // entry is serialized.
                        entry(key1, asSdkSerializable(value1, ::serializeAttributeValueDocument))
                    }
                }
            }
        }
        // A null attributesToGet leaves the field out entirely instead of writing an empty list;
        // the optional fields after it follow the same rule.
        input.attributesToGet?.let { listField(ATTRIBUTESTOGET_DESCRIPTOR) {
                                            for (el0 in it) {
                                                serializeString(el0)
                                            }
                                 } }
        input.consistentRead?.let { field(CONSISTENTREAD_DESCRIPTOR, it) }
        input.projectionExpression?.let { field(PROJECTIONEXPRESSION_DESCRIPTOR, it) }
        input.expressionAttributeNames?.let { mapField(EXPRESSIONATTRIBUTENAMES_DESCRIPTOR) {
                                                                                    for ((key1, value1) in it) {
                                                                                        entry(key1, value1)
                                                                                    } } }
    }
}
