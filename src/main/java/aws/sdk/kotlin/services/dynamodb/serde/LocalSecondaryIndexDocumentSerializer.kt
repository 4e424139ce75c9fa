/*
 * Writes a LocalSecondaryIndex as a structured object. IndexName is a string, KeySchema is a list
 * of nested key schema objects, and Projection is a nested object written by
 * serializeProjectionDocument. Any null property is left out of the output.
 */
package aws.sdk.kotlin.services.dynamodb.serde

import aws.sdk.kotlin.services.dynamodb.model.LocalSecondaryIndex
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeLocalSecondaryIndexDocument(serializer: Serializer, input: LocalSecondaryIndex) {
    val INDEXNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("IndexName"))
    val KEYSCHEMA_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("KeySchema"))
    val PROJECTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Projection"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(INDEXNAME_DESCRIPTOR)
        field(KEYSCHEMA_DESCRIPTOR)
        field(PROJECTION_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.indexName?.let { field(INDEXNAME_DESCRIPTOR, it) }
        // A non-null but empty keySchema still writes the KeySchema member, as an empty list.
        input.keySchema?.let {
            listField(KEYSCHEMA_DESCRIPTOR) {
                for (el0 in it) {
                    // Each element is wrapped by asSdkSerializable together with
                    // serializeKeySchemaElementDocument, so it is written as a nested object
                    // inside the list.
                    serializeSdkSerializable(asSdkSerializable(el0, ::serializeKeySchemaElementDocument))
                }
            }
        }
        input.projection?.let { field(PROJECTION_DESCRIPTOR, it, ::serializeProjectionDocument) }
    }
}
