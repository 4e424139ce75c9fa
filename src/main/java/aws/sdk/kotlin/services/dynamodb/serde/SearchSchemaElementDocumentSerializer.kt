/*
 * Writes a SearchSchemaElement as a struct with an attribute name and an element type, leaving out
 * either key when its property is null.
 */
package aws.sdk.kotlin.services.dynamodb.serde

import aws.sdk.kotlin.services.dynamodb.model.SearchSchemaElement
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeSearchSchemaElementDocument(serializer: Serializer, input: SearchSchemaElement) {
    val ATTRIBUTENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("AttributeName"))
    val SEARCHSCHEMAELEMENTTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("SearchSchemaElementType"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ATTRIBUTENAME_DESCRIPTOR)
        field(SEARCHSCHEMAELEMENTTYPE_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.attributeName?.let { field(ATTRIBUTENAME_DESCRIPTOR, it) }
        // The enum is written as its value string, the same form the matching deserializer passes
        // to fromValue.
        input.searchSchemaElementType?.let { field(SEARCHSCHEMAELEMENTTYPE_DESCRIPTOR, it.value) }
    }
}
