/*
 * Writes a ProvisionedThroughput as a structured object with ReadCapacityUnits and
 * WriteCapacityUnits as longs. Either member is omitted when its property is null, so a null
 * property writes nothing rather than zero.
 */
package aws.sdk.kotlin.services.dynamodb.serde

import aws.sdk.kotlin.services.dynamodb.model.ProvisionedThroughput
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeProvisionedThroughputDocument(serializer: Serializer, input: ProvisionedThroughput) {
    val READCAPACITYUNITS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("ReadCapacityUnits"))
    val WRITECAPACITYUNITS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("WriteCapacityUnits"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(READCAPACITYUNITS_DESCRIPTOR)
        field(WRITECAPACITYUNITS_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A zero value is non-null and is written as 0; only null is skipped.
        input.readCapacityUnits?.let { field(READCAPACITYUNITS_DESCRIPTOR, it) }
        input.writeCapacityUnits?.let { field(WRITECAPACITYUNITS_DESCRIPTOR, it) }
    }
}
