/*
 * Writes a StreamSpecification into the given Serializer as a JSON object keyed StreamEnabled and
 * StreamViewType. A property left null is omitted entirely rather than written as a JSON null
 * member.
 */
package aws.sdk.kotlin.services.dynamodb.serde

import aws.sdk.kotlin.services.dynamodb.model.StreamSpecification
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeStreamSpecificationDocument(serializer: Serializer, input: StreamSpecification) {
    val STREAMENABLED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("StreamEnabled"))
    val STREAMVIEWTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("StreamViewType"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(STREAMENABLED_DESCRIPTOR)
        field(STREAMVIEWTYPE_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // StreamEnabled is written only when set, so a specification with both properties null
        // produces an empty object {}.
        input.streamEnabled?.let { field(STREAMENABLED_DESCRIPTOR, it) }
        // The enum is written through its value string, which is its wire form, not the Kotlin
        // constant name.
        input.streamViewType?.let { field(STREAMVIEWTYPE_DESCRIPTOR, it.value) }
    }
}
