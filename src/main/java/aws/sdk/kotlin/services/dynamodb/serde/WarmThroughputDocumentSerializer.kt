/*
 * Writes WarmThroughput as a JSON object with two Long members, ReadUnitsPerSecond and
 * WriteUnitsPerSecond, each written only when set.
 */
package aws.sdk.kotlin.services.dynamodb.serde

import aws.sdk.kotlin.services.dynamodb.model.WarmThroughput
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeWarmThroughputDocument(serializer: Serializer, input: WarmThroughput) {
    val READUNITSPERSECOND_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("ReadUnitsPerSecond"))
    val WRITEUNITSPERSECOND_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("WriteUnitsPerSecond"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(READUNITSPERSECOND_DESCRIPTOR)
        field(WRITEUNITSPERSECOND_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A throughput with only readUnitsPerSecond = 100 gives {"ReadUnitsPerSecond": 100}, and
        // one with neither rate set gives {}.
        input.readUnitsPerSecond?.let { field(READUNITSPERSECOND_DESCRIPTOR, it) }
        input.writeUnitsPerSecond?.let { field(WRITEUNITSPERSECOND_DESCRIPTOR, it) }
    }
}
