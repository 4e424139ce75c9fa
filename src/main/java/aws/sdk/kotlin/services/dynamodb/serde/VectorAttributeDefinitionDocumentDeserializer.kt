/*
 * Reads a JSON object into a VectorAttributeDefinition, taking only the AttributeName string and
 * skipping every other member. The loop ends when the deserializer reports no further field, and
 * the builder is then finished with correctErrors and build.
 */
package aws.sdk.kotlin.services.dynamodb.serde

import aws.sdk.kotlin.services.dynamodb.model.VectorAttributeDefinition
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeVectorAttributeDefinitionDocument(deserializer: Deserializer): VectorAttributeDefinition {
    val builder = VectorAttributeDefinition.Builder()
    val ATTRIBUTENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("AttributeName"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ATTRIBUTENAME_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // AttributeName matches case-sensitively, so attributeName in lower case would be
                // skipped.
                ATTRIBUTENAME_DESCRIPTOR.index -> builder.attributeName = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // An object without AttributeName, such as {}, still reaches correctErrors and build with
    // attributeName unset.
    builder.correctErrors()
    return builder.build()
}
