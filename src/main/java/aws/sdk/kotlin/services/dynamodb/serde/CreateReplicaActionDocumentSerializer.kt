/*
 * Writes a CreateReplicaAction as a JSON object whose descriptor list has only RegionName, so no
 * other key can be emitted.
 */
package aws.sdk.kotlin.services.dynamodb.serde

import aws.sdk.kotlin.services.dynamodb.model.CreateReplicaAction
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeCreateReplicaActionDocument(serializer: Serializer, input: CreateReplicaAction) {
    val REGIONNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("RegionName"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(REGIONNAME_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null regionName is omitted, leaving an empty object {} rather than a RegionName set to
        // null.
        input.regionName?.let { field(REGIONNAME_DESCRIPTOR, it) }
    }
}
