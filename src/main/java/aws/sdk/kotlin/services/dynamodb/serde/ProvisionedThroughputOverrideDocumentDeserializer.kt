/*
 * Reads a ProvisionedThroughputOverride object with one recognised member, ReadCapacityUnits, as a
 * long. Every other member is skipped, and the builder goes through correctErrors before build.
 */
package aws.sdk.kotlin.services.dynamodb.serde

import aws.sdk.kotlin.services.dynamodb.model.ProvisionedThroughputOverride
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeProvisionedThroughputOverrideDocument(deserializer: Deserializer): ProvisionedThroughputOverride {
    val builder = ProvisionedThroughputOverride.Builder()
    val READCAPACITYUNITS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("ReadCapacityUnits"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(READCAPACITYUNITS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // deserializeLong requires an integral JSON number within the Long range. An
                // absent member leaves readCapacityUnits unset.
                READCAPACITYUNITS_DESCRIPTOR.index -> builder.readCapacityUnits = deserializeLong()
                // A null index from findNextFieldIndex marks the end of the object and exits the
                // labelled loop.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
