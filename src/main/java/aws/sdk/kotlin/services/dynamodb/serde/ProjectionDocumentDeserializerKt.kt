/*
 * Reads a Projection from any Deserializer, not just JSON. Two field descriptors, NonKeyAttributes
 * as a list and ProjectionType as an enum, are registered in one object descriptor. A loop then
 * maps each field index to a builder property and skips unknown fields, and the builder is
 * corrected and built at the end. The serializer in this package uses the same names and kinds, so
 * the two stay symmetric.
 */
@file:JvmName("ProjectionDocumentDeserializerKt")

package aws.sdk.kotlin.services.dynamodb.serde

import aws.sdk.kotlin.services.dynamodb.model.Projection
import aws.sdk.kotlin.services.dynamodb.model.ProjectionType
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

public fun deserializeProjectionDocument(deserializer: Deserializer): Projection {
    val builder = Projection.Builder()

    val NONKEYATTRIBUTES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("NonKeyAttributes"))

    val PROJECTIONTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("ProjectionType"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(NONKEYATTRIBUTES_DESCRIPTOR)
        field(PROJECTIONTYPE_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // Each element goes into a fresh list that replaces the builder's value. For
                // example, ["a","b"] yields a list of "a" then "b", and an empty JSON array yields
                // an empty list.
                NONKEYATTRIBUTES_DESCRIPTOR.index -> builder.nonKeyAttributes = deserializer.deserializeList(NONKEYATTRIBUTES_DESCRIPTOR) {
                    val col0 = mutableListOf<String>()
                    while (hasNextElement()) {
                        // A null element aborts the whole read instead of being dropped, so the
                        // list never holds gaps.
                        if (nextHasValue() == false) throw DeserializationException("Invalid server response, missing required field from 'NonKeyAttributes'.")
                        val el0 = deserializeString()
                        col0.add(el0)
                    }
                    col0
                }
                // The enum arrives as its string value and is mapped through
                // ProjectionType.fromValue. This is the inverse of the serializer writing
                // it.value.
                PROJECTIONTYPE_DESCRIPTOR.index -> builder.projectionType = deserializeString().let { ProjectionType.fromValue(it) }
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    builder.correctErrors()
    return builder.build()
}
