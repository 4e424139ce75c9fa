/*
 * Parses a Capacity object holding up to three double-valued unit counts and skips unknown keys;
 * ConsumedCapacity reuses this function for its Table field and for the values in its two
 * secondary-index maps.
 */
package aws.sdk.kotlin.services.dynamodb.serde

import aws.sdk.kotlin.services.dynamodb.model.Capacity
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeCapacityDocument(deserializer: Deserializer): Capacity {
    val builder = Capacity.Builder()
    val CAPACITYUNITS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Double, JsonSerialName("CapacityUnits"))
    val READCAPACITYUNITS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Double, JsonSerialName("ReadCapacityUnits"))
    val WRITECAPACITYUNITS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Double, JsonSerialName("WriteCapacityUnits"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CAPACITYUNITS_DESCRIPTOR)
        field(READCAPACITYUNITS_DESCRIPTOR)
        field(WRITECAPACITYUNITS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // Each value is read as a double, so fractional units such as 0.5 are kept as
                // sent; a key absent from the object leaves its builder property unset.
                CAPACITYUNITS_DESCRIPTOR.index -> builder.capacityUnits = deserializeDouble()
                READCAPACITYUNITS_DESCRIPTOR.index -> builder.readCapacityUnits = deserializeDouble()
                WRITECAPACITYUNITS_DESCRIPTOR.index -> builder.writeCapacityUnits = deserializeDouble()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Called after the loop so it sees the final state of all three properties.
    builder.correctErrors()
    return builder.build()
}
