/*
 * Writes an OnDemandThroughputOverride as a JSON object with at most one key, MaxReadRequestUnits,
 * in the form its deserializer reads.
 */
package aws.sdk.kotlin.services.dynamodb.serde

import aws.sdk.kotlin.services.dynamodb.model.OnDemandThroughputOverride
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun serializeOnDemandThroughputOverrideDocument(serializer: Serializer, input: OnDemandThroughputOverride) {
    val maxReadRequestUnitsDescriptor = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("MaxReadRequestUnits"))
    val objDescriptor = SdkObjectDescriptor.build {
        field(maxReadRequestUnitsDescriptor)
    }
    val struct = serializer.beginStruct(objDescriptor)
    // When maxReadRequestUnits is null, nothing is written between beginStruct and endStruct, so
    // the output is an empty object.
    input.maxReadRequestUnits?.let { struct.field(maxReadRequestUnitsDescriptor, it) }
    struct.endStruct()
}
