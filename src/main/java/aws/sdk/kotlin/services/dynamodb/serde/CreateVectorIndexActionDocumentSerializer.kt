/*
 * Writes a CreateVectorIndexAction as a JSON object through a Serializer supplied by the caller,
 * so the object nests inside a larger document. Descriptors are rebuilt on every call. Three
 * fields are always written; the other three only when non-null. List and structure fields are
 * delegated to their own document serializers.
 */
package aws.sdk.kotlin.services.dynamodb.serde

import aws.sdk.kotlin.services.dynamodb.model.CreateVectorIndexAction
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeCreateVectorIndexActionDocument(serializer: Serializer, input: CreateVectorIndexAction) {
    val DIMENSIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("Dimensions"))
    val DISTANCEFUNCTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("DistanceFunction"))
    val INDEXNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("IndexName"))
    val PROJECTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Projection"))
    val SEARCHSCHEMA_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("SearchSchema"))
    val VECTORATTRIBUTE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("VectorAttribute"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DIMENSIONS_DESCRIPTOR)
        field(DISTANCEFUNCTION_DESCRIPTOR)
        field(INDEXNAME_DESCRIPTOR)
        field(PROJECTION_DESCRIPTOR)
        field(SEARCHSCHEMA_DESCRIPTOR)
        field(VECTORATTRIBUTE_DESCRIPTOR)
    }
    
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // indexName, dimensions and distanceFunction are written without null checks.
        // vectorAttribute, searchSchema and projection are guarded and omitted when null.
        field(INDEXNAME_DESCRIPTOR, input.indexName)
        input.vectorAttribute?.let { field(VECTORATTRIBUTE_DESCRIPTOR, it, ::serializeVectorAttributeDefinitionDocument) }
        // The explicit null check lets the loop below iterate input.searchSchema directly. An
        // empty list still produces an empty array.
        if (input.searchSchema != null) {
            listField(SEARCHSCHEMA_DESCRIPTOR) {
                for (el0 in input.searchSchema) {
                    serializeSdkSerializable(asSdkSerializable(el0, ::serializeSearchSchemaElementDocument))
                }
            }
        }
        input.projection?.let { field(PROJECTION_DESCRIPTOR, it, ::serializeProjectionDocument) }
        // Dimensions uses the Long kind given in its descriptor above.
        field(DIMENSIONS_DESCRIPTOR, input.dimensions)
        // The distance function is written through its value property, like the enums in the
        // request serializer.
        field(DISTANCEFUNCTION_DESCRIPTOR, input.distanceFunction.value)
    }
}
