/*
 * Reads a ReplicaGlobalSecondaryIndexDescription from a JSON object. Four field descriptors are
 * registered, then each field found is matched by descriptor index. The index name is stored
 * directly, and each of the three nested objects is passed to its own document deserializer. Keys
 * may arrive in any order.
 */
package aws.sdk.kotlin.services.dynamodb.serde

import aws.sdk.kotlin.services.dynamodb.model.ReplicaGlobalSecondaryIndexDescription
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun Deserializer.deserializeReplicaGlobalSecondaryIndexDescriptionDocument(): ReplicaGlobalSecondaryIndexDescription {
    val builder = ReplicaGlobalSecondaryIndexDescription.Builder()
    val INDEXNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("IndexName"))
    val ONDEMANDTHROUGHPUTOVERRIDE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("OnDemandThroughputOverride"))
    val PROVISIONEDTHROUGHPUTOVERRIDE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ProvisionedThroughputOverride"))
    val WARMTHROUGHPUT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("WarmThroughput"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(INDEXNAME_DESCRIPTOR)
        field(ONDEMANDTHROUGHPUTOVERRIDE_DESCRIPTOR)
        field(PROVISIONEDTHROUGHPUTOVERRIDE_DESCRIPTOR)
        field(WARMTHROUGHPUT_DESCRIPTOR)
        
    }
     deserializeStruct(OBJ_DESCRIPTOR)  {
        loop@while(true) {
            // findNextFieldIndex returns null once the object has no more fields, which ends the
            // loop. An unrecognised key matches no descriptor, so its value is skipped and reading
            // goes on.
            when (findNextFieldIndex()) {
                // A repeated key is assigned again, so its last value wins.
                INDEXNAME_DESCRIPTOR.index -> builder.indexName = deserializeString()
                        // The qualified this passes the outer Deserializer to the nested reader,
                        // not the struct's field iterator.
                        ONDEMANDTHROUGHPUTOVERRIDE_DESCRIPTOR.index -> builder.onDemandThroughputOverride = deserializeOnDemandThroughputOverrideDocument(this@deserializeReplicaGlobalSecondaryIndexDescriptionDocument)
                        PROVISIONEDTHROUGHPUTOVERRIDE_DESCRIPTOR.index -> builder.provisionedThroughputOverride = deserializeProvisionedThroughputOverrideDocument(this@deserializeReplicaGlobalSecondaryIndexDescriptionDocument)
                        WARMTHROUGHPUT_DESCRIPTOR.index -> builder.warmThroughput = deserializeGlobalSecondaryIndexWarmThroughputDescriptionDocument(this@deserializeReplicaGlobalSecondaryIndexDescriptionDocument)
                        null -> break@loop
                        else -> skipValue()
                    }

            }
        }
        // correctErrors runs after the loop, once every field present in the input has been read.
        // A key absent from the input leaves its builder member as it was.
        builder.correctErrors()
        return builder.build()
    }
