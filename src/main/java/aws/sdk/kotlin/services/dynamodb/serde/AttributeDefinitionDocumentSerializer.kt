/*
 * Writes an attribute definition as a JSON object under the same AttributeName and AttributeType
 * keys that the matching deserializer reads.
 */
package aws.sdk.kotlin.services.dynamodb.serde

import aws.sdk.kotlin.services.dynamodb.model.AttributeDefinition
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeAttributeDefinitionDocument(serializer: Serializer, input: AttributeDefinition) {
    val ATTRIBUTENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("AttributeName"))
    val ATTRIBUTETYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("AttributeType"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ATTRIBUTENAME_DESCRIPTOR)
        field(ATTRIBUTETYPE_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null field is left out entirely rather than written as JSON null, and the enum is
        // written through its value string.
        input.attributeName?.let { field(ATTRIBUTENAME_DESCRIPTOR, it) }
        input.attributeType?.let { field(ATTRIBUTETYPE_DESCRIPTOR, it.value) }
    }
}
