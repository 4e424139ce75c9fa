/*
 * Writes one DynamoDB ExpectedAttributeValue as a JSON struct into a serializer the caller already
 * holds. Four field descriptors and an object descriptor are built fresh on each call. Only the
 * members that are non-null are written. Attribute values, both the single value and each list
 * element, go through serializeAttributeValueDocument.
 */
package aws.sdk.kotlin.services.dynamodb.transform

import aws.sdk.kotlin.services.dynamodb.model.ExpectedAttributeValue
import aws.sdk.kotlin.services.dynamodb.serde.serializeAttributeValueDocument
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun serializeExpectedAttributeValueDocument(serializer: Serializer, input: ExpectedAttributeValue) {
    val ATTRIBUTEVALUELIST_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("AttributeValueList"))
    val COMPARISONOPERATOR_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("ComparisonOperator"))
    val EXISTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("Exists"))
    val VALUE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Value"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ATTRIBUTEVALUELIST_DESCRIPTOR)
        field(COMPARISONOPERATOR_DESCRIPTOR)
        field(EXISTS_DESCRIPTOR)
        field(VALUE_DESCRIPTOR)
    }
    serializer.beginStruct(OBJ_DESCRIPTOR)
        .apply {
            // Null members are left out entirely rather than written as JSON null, so an input
            // with every member null gives an empty struct.
            input.value?.let { field(VALUE_DESCRIPTOR, it, ::serializeAttributeValueDocument) }
            input.exists?.let { field(EXISTS_DESCRIPTOR, it) }
            // The operator is written through its value property, not the Kotlin enum name.
            input.comparisonOperator?.let { field(COMPARISONOPERATOR_DESCRIPTOR, it.value) }
            input.attributeValueList?.let {
                listField(ATTRIBUTEVALUELIST_DESCRIPTOR) {
                    for (el in it) {
                        // Each element is wrapped so the shared AttributeValue serializer writes
                        // it as a nested struct inside the array. An empty list still gives an
                        // empty JSON array, while a null list omits the field.
                        serializeSdkSerializable(el.asSdkSerializable(::serializeAttributeValueDocument))
                    }
                }
            }
        }
        .endStruct()
}
