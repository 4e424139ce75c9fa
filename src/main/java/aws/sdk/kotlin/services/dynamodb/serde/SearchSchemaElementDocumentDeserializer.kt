/*
 * Reads a SearchSchemaElement from a JSON-style object. The attribute name is taken as a string
 * and the element type through SearchSchemaElementType.fromValue. Unrecognized keys are skipped,
 * and the builder is built after the object ends.
 */
package aws.sdk.kotlin.services.dynamodb.serde

import aws.sdk.kotlin.services.dynamodb.model.SearchSchemaElement
import aws.sdk.kotlin.services.dynamodb.model.SearchSchemaElementType
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeSearchSchemaElementDocument(deserializer: Deserializer): SearchSchemaElement {
    val builder = SearchSchemaElement.Builder()
    val ATTRIBUTENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("AttributeName"))
    val SEARCHSCHEMAELEMENTTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("SearchSchemaElementType"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ATTRIBUTENAME_DESCRIPTOR)
        field(SEARCHSCHEMAELEMENTTYPE_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                ATTRIBUTENAME_DESCRIPTOR.index -> builder.attributeName = deserializeString()
                // The element type is read in its string form and converted with fromValue. This
                // matches the serializer, which writes the same enum's value property.
                SEARCHSCHEMAELEMENTTYPE_DESCRIPTOR.index -> builder.searchSchemaElementType = SearchSchemaElementType.fromValue(deserializeString())
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
