/*
 * Reads a LocalSecondaryIndexDescription object. Strings and longs are set directly, KeySchema
 * becomes a list of KeySchemaElement read by deserializeKeySchemaElementDocument, and Projection
 * is read by deserializeProjectionDocument. All of these readers share one deserializer, so each
 * must consume exactly its own value before the loop asks for the next key.
 */
package aws.sdk.kotlin.services.dynamodb.serde

import aws.sdk.kotlin.services.dynamodb.model.KeySchemaElement
import aws.sdk.kotlin.services.dynamodb.model.LocalSecondaryIndexDescription
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeLocalSecondaryIndexDescriptionDocument(deserializer: Deserializer): LocalSecondaryIndexDescription {
    val builder = LocalSecondaryIndexDescription.Builder()
    val INDEXARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("IndexArn"))
    val INDEXNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("IndexName"))
    val INDEXSIZEBYTES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("IndexSizeBytes"))
    val ITEMCOUNT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("ItemCount"))
    val KEYSCHEMA_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("KeySchema"))
    val PROJECTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Projection"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(INDEXARN_DESCRIPTOR)
        field(INDEXNAME_DESCRIPTOR)
        field(INDEXSIZEBYTES_DESCRIPTOR)
        field(ITEMCOUNT_DESCRIPTOR)
        field(KEYSCHEMA_DESCRIPTOR)
        field(PROJECTION_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                INDEXARN_DESCRIPTOR.index -> builder.indexArn = deserializeString()
                INDEXNAME_DESCRIPTOR.index -> builder.indexName = deserializeString()
                // IndexSizeBytes and ItemCount are read with deserializeLong, so they must be
                // integral JSON numbers within the Long range.
                INDEXSIZEBYTES_DESCRIPTOR.index -> builder.indexSizeBytes = deserializeLong()
                ITEMCOUNT_DESCRIPTOR.index -> builder.itemCount = deserializeLong()
                // A fresh list is assigned whole; if KeySchema appears twice, the later list
                // replaces the earlier one.
                KEYSCHEMA_DESCRIPTOR.index -> builder.keySchema =
                    deserializer.deserializeList(KEYSCHEMA_DESCRIPTOR) {
                        val col0 = mutableListOf<KeySchemaElement>()
                        while (hasNextElement()) {
                            // A null element throws DeserializationException. For example,
                            // [{"AttributeName":"a","KeyType":"HASH"}, null] fails rather than
                            // yielding one element.
                            val el0 = if (nextHasValue()) { deserializeKeySchemaElementDocument(deserializer) } else { throw DeserializationException("Invalid server response, missing required field from 'KeySchema'.") }
                            col0.add(el0)
                        }
                        col0
                    }
                // Projection is handed to its own struct reader, which consumes the whole nested
                // object.
                PROJECTION_DESCRIPTOR.index -> builder.projection = deserializeProjectionDocument(deserializer)
                // Members not registered above are skipped, and a null index ends the object.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
