/*
 * Writes a ReplicaGlobalSecondaryIndex as a struct with an index name and two optional nested
 * throughput overrides. Each override is written through its own serializer, and only when it is
 * set.
 */
package aws.sdk.kotlin.services.dynamodb.serde

import aws.sdk.kotlin.services.dynamodb.model.ReplicaGlobalSecondaryIndex
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeReplicaGlobalSecondaryIndexDocument(serializer: Serializer, input: ReplicaGlobalSecondaryIndex) {
    val INDEXNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("IndexName"))
    val ONDEMANDTHROUGHPUTOVERRIDE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("OnDemandThroughputOverride"))
    val PROVISIONEDTHROUGHPUTOVERRIDE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ProvisionedThroughputOverride"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(INDEXNAME_DESCRIPTOR)
        field(ONDEMANDTHROUGHPUTOVERRIDE_DESCRIPTOR)
        field(PROVISIONEDTHROUGHPUTOVERRIDE_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null indexName leaves out the IndexName key entirely rather than writing a JSON null.
        input.indexName?.let { field(INDEXNAME_DESCRIPTOR, it) }
        // Fields are written in the order of these calls, provisioned before on-demand, which
        // differs from the order in which the descriptors are registered. When both overrides are
        // set, both are written.
        input.provisionedThroughputOverride?.let { field(PROVISIONEDTHROUGHPUTOVERRIDE_DESCRIPTOR, it, ::serializeProvisionedThroughputOverrideDocument) }
        input.onDemandThroughputOverride?.let { field(ONDEMANDTHROUGHPUTOVERRIDE_DESCRIPTOR, it, ::serializeOnDemandThroughputOverrideDocument) }
    }
}
