/*
 * Writes a KeySchemaElement as a structured object with AttributeName and KeyType, leaving out
 * whichever is null. deserializeKeySchemaElementDocument reads back the same two member names.
 */
package aws.sdk.kotlin.services.dynamodb.serde

import aws.sdk.kotlin.services.dynamodb.model.KeySchemaElement
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeKeySchemaElementDocument(serializer: Serializer, input: KeySchemaElement) {
    val ATTRIBUTENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("AttributeName"))
    val KEYTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("KeyType"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ATTRIBUTENAME_DESCRIPTOR)
        field(KEYTYPE_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.attributeName?.let { field(ATTRIBUTENAME_DESCRIPTOR, it) }
        // The enum is written through its value string, the same form KeyType.fromValue takes when
        // reading.
        input.keyType?.let { field(KEYTYPE_DESCRIPTOR, it.value) }
    }
}
