/*
 * Writes a TimeToLiveSpecification as a struct. It uses the same two field descriptors, names and
 * kinds as the matching deserializer, so the JSON keys agree on both sides.
 */
package aws.sdk.kotlin.services.dynamodb.serde

import aws.sdk.kotlin.services.dynamodb.model.TimeToLiveSpecification
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun serializeTimeToLiveSpecificationDocument(serializer: Serializer, input: TimeToLiveSpecification) {
    val ATTRIBUTENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("AttributeName"))
    val ENABLED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("Enabled"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ATTRIBUTENAME_DESCRIPTOR)
        field(ENABLED_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Fields are written in the order of these calls, Enabled first, not in the order they
        // were added to OBJ_DESCRIPTOR.
        field(ENABLED_DESCRIPTOR, input.enabled)
        field(ATTRIBUTENAME_DESCRIPTOR, input.attributeName)
    }
}
