/*
 * Writes an OnDemandThroughput as a JSON object under the same MaxReadRequestUnits and
 * MaxWriteRequestUnits names that the matching deserializer looks for, so output from this
 * function reads back into the same two fields.
 */
package aws.sdk.kotlin.services.dynamodb.serde

import aws.sdk.kotlin.services.dynamodb.model.OnDemandThroughput
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun serializeOnDemandThroughputDocument(serializer: Serializer, input: OnDemandThroughput) {
    val maxReadRequestUnitsDescriptor = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("MaxReadRequestUnits"))
    val maxWriteRequestUnitsDescriptor = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("MaxWriteRequestUnits"))
    val objDescriptor = SdkObjectDescriptor.build {
        field(maxReadRequestUnitsDescriptor)
        field(maxWriteRequestUnitsDescriptor)
    }
    val struct = serializer.beginStruct(objDescriptor)
    // A null property is left out of the object entirely rather than written as a null value. If
    // both properties are null, the output is an empty object.
    input.maxReadRequestUnits?.let { struct.field(maxReadRequestUnitsDescriptor, it) }
    input.maxWriteRequestUnits?.let { struct.field(maxWriteRequestUnitsDescriptor, it) }
    struct.endStruct()
}
