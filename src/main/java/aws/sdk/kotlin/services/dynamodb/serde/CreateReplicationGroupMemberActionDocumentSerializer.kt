/*
 * Writes a CreateReplicationGroupMemberAction as a JSON object, emitting each non-null property
 * and delegating nested structures to their own document serializers. Throughput overrides go
 * through serializeProvisionedThroughputOverrideDocument and
 * serializeOnDemandThroughputOverrideDocument, and each global secondary index entry goes through
 * serializeReplicaGlobalSecondaryIndexDocument.
 */
package aws.sdk.kotlin.services.dynamodb.serde

import aws.sdk.kotlin.services.dynamodb.model.CreateReplicationGroupMemberAction
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeCreateReplicationGroupMemberActionDocument(serializer: Serializer, input: CreateReplicationGroupMemberAction) {
    val GLOBALSECONDARYINDEXES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("GlobalSecondaryIndexes"))
    val KMSMASTERKEYID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("KMSMasterKeyId"))
    val ONDEMANDTHROUGHPUTOVERRIDE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("OnDemandThroughputOverride"))
    val PROVISIONEDTHROUGHPUTOVERRIDE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ProvisionedThroughputOverride"))
    val REGIONNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("RegionName"))
    val TABLECLASSOVERRIDE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("TableClassOverride"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(GLOBALSECONDARYINDEXES_DESCRIPTOR)
        field(KMSMASTERKEYID_DESCRIPTOR)
        field(ONDEMANDTHROUGHPUTOVERRIDE_DESCRIPTOR)
        field(PROVISIONEDTHROUGHPUTOVERRIDE_DESCRIPTOR)
        field(REGIONNAME_DESCRIPTOR)
        field(TABLECLASSOVERRIDE_DESCRIPTOR)
    }

    // The write calls below run in a different order from the descriptor list above; the
    // descriptors only supply names and kinds, and each key is written when its call runs.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.regionName?.let { field(REGIONNAME_DESCRIPTOR, it) }
        input.kmsMasterKeyId?.let { field(KMSMASTERKEYID_DESCRIPTOR, it) }
        input.provisionedThroughputOverride?.let { field(PROVISIONEDTHROUGHPUTOVERRIDE_DESCRIPTOR, it, ::serializeProvisionedThroughputOverrideDocument) }
        input.onDemandThroughputOverride?.let { field(ONDEMANDTHROUGHPUTOVERRIDE_DESCRIPTOR, it, ::serializeOnDemandThroughputOverrideDocument) }
        input.globalSecondaryIndexes?.let {
            listField(GLOBALSECONDARYINDEXES_DESCRIPTOR) {
                for (el0 in it) {
                    // Each element is wrapped with asSdkSerializable so the list writer can call
                    // serializeReplicaGlobalSecondaryIndexDocument on it as a nested object; an
                    // empty but non-null list still writes GlobalSecondaryIndexes as [].
                    serializeSdkSerializable(asSdkSerializable(el0, ::serializeReplicaGlobalSecondaryIndexDocument))
                }
            }
        }
        // The enum is written by its string value, not its Kotlin name; a null tableClassOverride
        // omits the key.
        input.tableClassOverride?.let { field(TABLECLASSOVERRIDE_DESCRIPTOR, it.value) }
    }
}
