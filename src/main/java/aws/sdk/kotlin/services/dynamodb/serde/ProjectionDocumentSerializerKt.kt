/*
 * Writes a Projection as a struct using the same field names and kinds that
 * deserializeProjectionDocument reads. Only non-null properties are emitted, so an unset field is
 * omitted rather than written as null. ProjectionType is written before NonKeyAttributes. Field
 * order does not matter to the reader, because it matches fields by index.
 */
@file:JvmName("ProjectionDocumentSerializerKt")

package aws.sdk.kotlin.services.dynamodb.serde

import aws.sdk.kotlin.services.dynamodb.model.Projection
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

public fun serializeProjectionDocument(serializer: Serializer, input: Projection) {
    val NONKEYATTRIBUTES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("NonKeyAttributes"))

    val PROJECTIONTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("ProjectionType"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(NONKEYATTRIBUTES_DESCRIPTOR)
        field(PROJECTIONTYPE_DESCRIPTOR)
    }

    serializer.beginStruct(OBJ_DESCRIPTOR).apply {
        input.projectionType?.let {
            // The enum is written as its string value, which ProjectionType.fromValue turns back
            // into the enum on read.
            field(PROJECTIONTYPE_DESCRIPTOR, it.value)
        }

        input.nonKeyAttributes?.let {
            // A non-null but empty list still writes the field, as a list with no elements.
            listField(NONKEYATTRIBUTES_DESCRIPTOR) {
                for (el0 in it) {
                    serializeString(el0)
                }
            }
        }
    }.endStruct()
}
