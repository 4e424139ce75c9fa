/*
 * Writes a ProvisionedThroughputOverride as a struct whose only member is ReadCapacityUnits,
 * encoded as a Long. The descriptors are rebuilt on every call.
 */
package aws.sdk.kotlin.services.dynamodb.serde

import aws.sdk.kotlin.services.dynamodb.model.ProvisionedThroughputOverride
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeProvisionedThroughputOverrideDocument(serializer: Serializer, input: ProvisionedThroughputOverride) {
    val READCAPACITYUNITS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("ReadCapacityUnits"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(READCAPACITYUNITS_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null readCapacityUnits writes nothing for the key, so an override with no value
        // serializes as an empty object.
        input.readCapacityUnits?.let { field(READCAPACITYUNITS_DESCRIPTOR, it) }
    }
}
