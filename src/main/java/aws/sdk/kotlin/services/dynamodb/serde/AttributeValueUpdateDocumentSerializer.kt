/*
 * Writes a DynamoDB AttributeValueUpdate as a JSON object with optional "Action" and "Value"
 * members. It builds the field descriptors on each call, then passes each present member to the
 * serializer. The nested value is handed to serializeAttributeValueDocument.
 */
package aws.sdk.kotlin.services.dynamodb.serde

import aws.sdk.kotlin.services.dynamodb.model.AttributeValueUpdate
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeAttributeValueUpdateDocument(serializer: Serializer, input: AttributeValueUpdate) {
    val ACTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("Action"))
    val VALUE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Value"))
    // Registers both fields so the struct serializer knows the full member set before any member
    // is written.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ACTION_DESCRIPTOR)
        field(VALUE_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null member is left out rather than written as JSON null. Value is written by its own
        // document serializer, nested under this field's key.
        input.value?.let { field(VALUE_DESCRIPTOR, it, ::serializeAttributeValueDocument) }
        // Action is written as an enum field using the enum's value property.
        input.action?.let { field(ACTION_DESCRIPTOR, it.value) }
    }
}
