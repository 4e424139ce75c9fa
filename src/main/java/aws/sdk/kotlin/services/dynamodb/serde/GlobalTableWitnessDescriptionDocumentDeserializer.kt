/*
 * Reads a GlobalTableWitnessDescription from a Deserializer positioned at that object. It loops
 * over members, filling a builder for RegionName and WitnessStatus and skipping anything else.
 * After the loop it calls correctErrors and build.
 */
package aws.sdk.kotlin.services.dynamodb.serde

import aws.sdk.kotlin.services.dynamodb.model.GlobalTableWitnessDescription
import aws.sdk.kotlin.services.dynamodb.model.WitnessStatus
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeGlobalTableWitnessDescriptionDocument(deserializer: Deserializer): GlobalTableWitnessDescription {
    val builder = GlobalTableWitnessDescription.Builder()
    val REGIONNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("RegionName"))
    val WITNESSSTATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("WitnessStatus"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(REGIONNAME_DESCRIPTOR)
        field(WITNESSSTATUS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            // The loop ends only when findNextFieldIndex returns null. Each branch must consume
            // exactly one value so the next lookup starts at the following key.
            when (findNextFieldIndex()) {
                REGIONNAME_DESCRIPTOR.index -> builder.regionName = deserializeString()
                // WitnessStatus arrives as a JSON string and is mapped through
                // WitnessStatus.fromValue. How an unlisted string is handled is decided by that
                // type.
                WITNESSSTATUS_DESCRIPTOR.index -> builder.witnessStatus = WitnessStatus.fromValue(deserializeString())
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
