/*
 * Writes a DynamoDB Get request as a JSON object. Each field descriptor pairs a JSON key with its
 * kind, and they are gathered into one object descriptor. The struct is then written with only the
 * non-null properties of the Get.
 */
package aws.sdk.kotlin.services.dynamodb.transform

import aws.sdk.kotlin.services.dynamodb.model.Get
import aws.sdk.kotlin.services.dynamodb.serde.serializeAttributeValueDocument
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeGetDocument(
    serializer: Serializer,
    input: Get,
) {
    // Each descriptor fixes the exact JSON key and value kind. Map fields must be written through
    // mapField and string fields through field.
    val EXPRESSIONATTRIBUTENAMES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("ExpressionAttributeNames"))
    val KEY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("Key"))
    val PROJECTIONEXPRESSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ProjectionExpression"))
    val TABLENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("TableName"))
    // The object descriptor lists all four fields, but the writing order below is set by the
    // block, not by this list.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(EXPRESSIONATTRIBUTENAMES_DESCRIPTOR)
        field(KEY_DESCRIPTOR)
        field(PROJECTIONEXPRESSION_DESCRIPTOR)
        field(TABLENAME_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null key, like any other null property here, leaves its JSON key out entirely rather
        // than writing null.
        input.key?.let { it0 ->
            mapField(KEY_DESCRIPTOR) {
                // Key values are attribute values, so each is wrapped to be written as a nested
                // JSON document by serializeAttributeValueDocument.
                it0.forEach { (key, value) ->
                    entry(key, value.asSdkSerializable(::serializeAttributeValueDocument))
                }
            }
        }
        input.tableName?.let { field(TABLENAME_DESCRIPTOR, it) }
        input.projectionExpression?.let { field(PROJECTIONEXPRESSION_DESCRIPTOR, it) }
        input.expressionAttributeNames?.let { it0 ->
            mapField(EXPRESSIONATTRIBUTENAMES_DESCRIPTOR) {
                // Expression attribute name values are plain strings, so they are written directly
                // with no nested serializer.
                it0.forEach { (key, value) ->
                    entry(key, value)
                }
            }
        }
    }
}
