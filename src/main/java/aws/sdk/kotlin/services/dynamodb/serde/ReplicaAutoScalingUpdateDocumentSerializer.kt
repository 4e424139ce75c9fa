/*
 * Writes a ReplicaAutoScalingUpdate as a struct with three optional members: a string region, a
 * list of index updates and a nested auto scaling settings update. Each member is written only
 * when it is non-null. Nested values are handed to their own serializer functions in this package.
 */
package aws.sdk.kotlin.services.dynamodb.serde

import aws.sdk.kotlin.services.dynamodb.model.ReplicaAutoScalingUpdate
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeReplicaAutoScalingUpdateDocument(serializer: Serializer, input: ReplicaAutoScalingUpdate) {
    val REGIONNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("RegionName"))
    val REPLICAGLOBALSECONDARYINDEXUPDATES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("ReplicaGlobalSecondaryIndexUpdates"))
    val REPLICAPROVISIONEDREADCAPACITYAUTOSCALINGUPDATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ReplicaProvisionedReadCapacityAutoScalingUpdate"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(REGIONNAME_DESCRIPTOR)
        field(REPLICAGLOBALSECONDARYINDEXUPDATES_DESCRIPTOR)
        field(REPLICAPROVISIONEDREADCAPACITYAUTOSCALINGUPDATE_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.regionName?.let { field(REGIONNAME_DESCRIPTOR, it) }
        input.replicaGlobalSecondaryIndexUpdates?.let {
            listField(REPLICAGLOBALSECONDARYINDEXUPDATES_DESCRIPTOR) {
                for (el0 in it) {
                    // Each list element is wrapped by asSdkSerializable together with its
                    // per-element serializer, so elements are written as nested structs in input
                    // order. An empty list still produces an empty array.
                    serializeSdkSerializable(asSdkSerializable(el0, Serializer::serializeReplicaGlobalSecondaryIndexAutoScalingUpdateDocument))
                }
            }
        }
        // The read capacity update is written by the general AutoScalingSettingsUpdate serializer;
        // there is no replica-specific one.
        input.replicaProvisionedReadCapacityAutoScalingUpdate?.let { field(REPLICAPROVISIONEDREADCAPACITYAUTOSCALINGUPDATE_DESCRIPTOR, it, ::serializeAutoScalingSettingsUpdateDocument) }
    }
}
