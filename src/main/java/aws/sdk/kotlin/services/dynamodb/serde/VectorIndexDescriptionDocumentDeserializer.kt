/*
 * Reads one JSON object into a VectorIndexDescription model through its builder. Booleans, longs
 * and strings are read directly. The two enum fields are read as strings and passed to the enum's
 * fromValue. Projection and VectorAttribute are nested objects, each handed to its own document
 * deserializer on the same deserializer. SearchSchema is an array built element by element, and a
 * null element aborts the whole read with a DeserializationException. Unknown keys are skipped,
 * and the builder gets correctErrors before build.
 */
package aws.sdk.kotlin.services.dynamodb.serde

import aws.sdk.kotlin.services.dynamodb.model.IndexStatus
import aws.sdk.kotlin.services.dynamodb.model.SearchSchemaElement
import aws.sdk.kotlin.services.dynamodb.model.VectorDistanceFunction
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeVectorIndexDescriptionDocument(deserializer: Deserializer): aws.sdk.kotlin.services.dynamodb.model.VectorIndexDescription {
    val builder = aws.sdk.kotlin.services.dynamodb.model.VectorIndexDescription.Builder()

    val BACKFILLING_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("Backfilling"))
    val DIMENSIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("Dimensions"))
    val DISTANCEFUNCTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("DistanceFunction"))
    val INDEXARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("IndexArn"))
    val INDEXNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("IndexName"))
    val INDEXSIZEBYTES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("IndexSizeBytes"))
    val INDEXSTATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("IndexStatus"))
    val ITEMCOUNT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("ItemCount"))
    val PROJECTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Projection"))
    val SEARCHSCHEMA_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("SearchSchema"))
    val VECTORATTRIBUTE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("VectorAttribute"))

    // Each field must be registered here to get the index used by the matching when branch; a
    // descriptor left out would never be matched.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(BACKFILLING_DESCRIPTOR)
        field(DIMENSIONS_DESCRIPTOR)
        field(DISTANCEFUNCTION_DESCRIPTOR)
        field(INDEXARN_DESCRIPTOR)
        field(INDEXNAME_DESCRIPTOR)
        field(INDEXSIZEBYTES_DESCRIPTOR)
        field(INDEXSTATUS_DESCRIPTOR)
        field(ITEMCOUNT_DESCRIPTOR)
        field(PROJECTION_DESCRIPTOR)
        field(SEARCHSCHEMA_DESCRIPTOR)
        field(VECTORATTRIBUTE_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // Each branch assigns a builder property, so if a key appears twice the later value
            // overwrites the earlier one.
            when (findNextFieldIndex()) {
                BACKFILLING_DESCRIPTOR.index -> builder.backfilling = deserializeBoolean()
                DIMENSIONS_DESCRIPTOR.index -> builder.dimensions = deserializeLong()
                // The wire value is a plain string; the conversion to VectorDistanceFunction is
                // left entirely to fromValue.
                DISTANCEFUNCTION_DESCRIPTOR.index -> builder.distanceFunction = VectorDistanceFunction.fromValue(deserializeString())
                INDEXARN_DESCRIPTOR.index -> builder.indexArn = deserializeString()
                INDEXNAME_DESCRIPTOR.index -> builder.indexName = deserializeString()
                INDEXSIZEBYTES_DESCRIPTOR.index -> builder.indexSizeBytes = deserializeLong()
                INDEXSTATUS_DESCRIPTOR.index -> builder.indexStatus = IndexStatus.fromValue(deserializeString())
                ITEMCOUNT_DESCRIPTOR.index -> builder.itemCount = deserializeLong()
                // The nested deserializer reads the Projection object at the current position of
                // the same deserializer and returns a finished model, so this loop resumes after
                // that object's closing brace.
                PROJECTION_DESCRIPTOR.index -> builder.projection = deserializeProjectionDocument(deserializer)
                SEARCHSCHEMA_DESCRIPTOR.index -> builder.searchSchema =
                    deserializer.deserializeList(SEARCHSCHEMA_DESCRIPTOR) {
                        val col0 = mutableListOf<SearchSchemaElement>()
                        while (hasNextElement()) {
                            // A null array entry is rejected instead of being skipped, so one null
                            // makes the whole VectorIndexDescription fail to deserialize.
                            if (!nextHasValue()) {
                                throw DeserializationException("Invalid server response, missing required field from 'SearchSchema'.")
                            }

                            // Each element is a nested object decoded by the SearchSchemaElement
                            // document deserializer, which advances the shared deserializer past
                            // that element.
                            val el0 = deserializeSearchSchemaElementDocument(deserializer)
                            col0.add(el0)
                        }
                        col0
                    }
                VECTORATTRIBUTE_DESCRIPTOR.index -> builder.vectorAttribute = deserializeVectorAttributeDefinitionDocument(deserializer)
                // The end of the object ends the loop; keys not registered above go to skipValue
                // and are discarded.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // correctErrors runs on whatever the loop set, including the case where the object was empty
    // and no property was assigned.
    builder.correctErrors()
    return builder.build()
}
