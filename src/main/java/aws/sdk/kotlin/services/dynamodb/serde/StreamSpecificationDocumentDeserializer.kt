/*
 * Reads a StreamSpecification from a JSON-style object. StreamEnabled is taken as a boolean and
 * StreamViewType through StreamViewType.fromValue; other keys are skipped, and the builder is
 * built once the object ends.
 */
package aws.sdk.kotlin.services.dynamodb.serde

import aws.sdk.kotlin.services.dynamodb.model.StreamSpecification
import aws.sdk.kotlin.services.dynamodb.model.StreamViewType
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeStreamSpecificationDocument(deserializer: Deserializer): StreamSpecification {
    val builder = StreamSpecification.Builder()
    val STREAMENABLED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("StreamEnabled"))
    val STREAMVIEWTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("StreamViewType"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(STREAMENABLED_DESCRIPTOR)
        field(STREAMVIEWTYPE_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // An explicit false is stored as false, while an absent key leaves streamEnabled
                // unset on the builder.
                STREAMENABLED_DESCRIPTOR.index -> builder.streamEnabled = deserializeBoolean()
                // If the view type is missing, the builder keeps its previous value and no error
                // is raised at this level.
                STREAMVIEWTYPE_DESCRIPTOR.index -> builder.streamViewType = StreamViewType.fromValue(deserializeString())
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
