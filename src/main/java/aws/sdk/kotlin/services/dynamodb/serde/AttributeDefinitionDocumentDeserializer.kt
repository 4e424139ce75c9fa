/*
 * Reads an attribute definition from a JSON document, matching the AttributeName and AttributeType
 * keys to builder fields and skipping any other key, then runs correctErrors and builds.
 */
package aws.sdk.kotlin.services.dynamodb.serde

import aws.sdk.kotlin.services.dynamodb.model.AttributeDefinition
import aws.sdk.kotlin.services.dynamodb.model.ScalarAttributeType
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeAttributeDefinitionDocument(deserializer: Deserializer): AttributeDefinition {
    val builder = AttributeDefinition.Builder()
    val ATTRIBUTENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("AttributeName"))
    val ATTRIBUTETYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("AttributeType"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ATTRIBUTENAME_DESCRIPTOR)
        field(ATTRIBUTETYPE_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                ATTRIBUTENAME_DESCRIPTOR.index -> builder.attributeName = deserializeString()
                // The type arrives as a string and is converted through
                // ScalarAttributeType.fromValue, not read as a typed value.
                ATTRIBUTETYPE_DESCRIPTOR.index -> builder.attributeType = ScalarAttributeType.fromValue(deserializeString())
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Called before build so that any defaults the builder defines apply before construction.
    builder.correctErrors()
    return builder.build()
}
