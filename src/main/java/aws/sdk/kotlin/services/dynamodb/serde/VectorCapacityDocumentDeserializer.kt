/*
 * Reads one JSON object into a VectorCapacity model through its builder, filling the two
 * double-valued byte fields when their keys appear and skipping any other key. The loop runs until
 * the deserializer reports no further fields. The builder then gets correctErrors before build, so
 * keys that are absent leave those builder properties unset going into that step.
 */
package aws.sdk.kotlin.services.dynamodb.serde

import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeVectorCapacityDocument(deserializer: Deserializer): aws.sdk.kotlin.services.dynamodb.model.VectorCapacity {
    val builder = aws.sdk.kotlin.services.dynamodb.model.VectorCapacity.Builder()

    val VECTORSEARCHREQUESTBYTES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Double, JsonSerialName("VectorSearchRequestBytes"))
    val VECTORWRITEREQUESTBYTES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Double, JsonSerialName("VectorWriteRequestBytes"))

    // Registering both fields here gives each descriptor the index that findNextFieldIndex
    // reports, which the when branches below match on.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(VECTORSEARCHREQUESTBYTES_DESCRIPTOR)
        field(VECTORWRITEREQUESTBYTES_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                VECTORSEARCHREQUESTBYTES_DESCRIPTOR.index -> builder.vectorSearchRequestBytes = deserializeDouble()
                VECTORWRITEREQUESTBYTES_DESCRIPTOR.index -> builder.vectorWriteRequestBytes = deserializeDouble()
                // A null index means the object has no more fields and ends the loop; keys not
                // registered above fall to skipValue, so unknown members are consumed and ignored.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    builder.correctErrors()
    return builder.build()
}
