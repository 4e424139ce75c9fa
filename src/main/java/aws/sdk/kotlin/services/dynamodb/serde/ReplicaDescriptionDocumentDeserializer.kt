/*
 * Reads a ReplicaDescription from a JSON-style object by matching each key to a field descriptor
 * and filling a builder. Scalars are read directly, enums are mapped through fromValue and the
 * timestamp is parsed as epoch seconds. Nested structs and the index list are passed to other
 * deserializers in this package. Keys may come in any order, unknown keys are skipped, and the
 * builder is finished only after the whole object has been read.
 */
package aws.sdk.kotlin.services.dynamodb.serde

import aws.sdk.kotlin.services.dynamodb.model.ReplicaDescription
import aws.sdk.kotlin.services.dynamodb.model.ReplicaGlobalSecondaryIndexDescription
import aws.sdk.kotlin.services.dynamodb.model.ReplicaStatus
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

internal fun deserializeReplicaDescriptionDocument(deserializer: Deserializer): ReplicaDescription {
    val builder = ReplicaDescription.Builder()
    val GLOBALSECONDARYINDEXES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("GlobalSecondaryIndexes"))
    val KMSMASTERKEYID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("KMSMasterKeyId"))
    val ONDEMANDTHROUGHPUTOVERRIDE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("OnDemandThroughputOverride"))
    val PROVISIONEDTHROUGHPUTOVERRIDE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ProvisionedThroughputOverride"))
    val REGIONNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("RegionName"))
    val REPLICAINACCESSIBLEDATETIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("ReplicaInaccessibleDateTime"))
    val REPLICASTATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("ReplicaStatus"))
    val REPLICASTATUSDESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ReplicaStatusDescription"))
    val REPLICASTATUSPERCENTPROGRESS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ReplicaStatusPercentProgress"))
    val REPLICATABLECLASSSUMMARY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ReplicaTableClassSummary"))
    val WARMTHROUGHPUT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("WarmThroughput"))
    // The object descriptor gives each field its index, and the when-branches below match on those
    // indices. A field added here also needs a matching branch; without one its value falls to
    // skipValue.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(GLOBALSECONDARYINDEXES_DESCRIPTOR)
        field(KMSMASTERKEYID_DESCRIPTOR)
        field(ONDEMANDTHROUGHPUTOVERRIDE_DESCRIPTOR)
        field(PROVISIONEDTHROUGHPUTOVERRIDE_DESCRIPTOR)
        field(REGIONNAME_DESCRIPTOR)
        field(REPLICAINACCESSIBLEDATETIME_DESCRIPTOR)
        field(REPLICASTATUS_DESCRIPTOR)
        field(REPLICASTATUSDESCRIPTION_DESCRIPTOR)
        field(REPLICASTATUSPERCENTPROGRESS_DESCRIPTOR)
        field(REPLICATABLECLASSSUMMARY_DESCRIPTOR)
        field(WARMTHROUGHPUT_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            // findNextFieldIndex returns null once the object has no more keys, which ends the
            // loop. A key that matches no descriptor falls to skipValue, so the reader stays
            // positioned at the next key.
            when (findNextFieldIndex()) {
                GLOBALSECONDARYINDEXES_DESCRIPTOR.index -> builder.globalSecondaryIndexes =
                    deserializer.deserializeList(GLOBALSECONDARYINDEXES_DESCRIPTOR) {
                        val col0 = mutableListOf<ReplicaGlobalSecondaryIndexDescription>()
                        while (hasNextElement()) {
                            // A null element inside GlobalSecondaryIndexes throws a
                            // DeserializationException instead of being added, so the resulting
                            // list never contains nulls. An empty array gives an empty list.
                            val el0 = if (nextHasValue()) { deserializer.deserializeReplicaGlobalSecondaryIndexDescriptionDocument() } else { throw DeserializationException("Invalid server response, missing required field from 'GlobalSecondaryIndexes'.") }
                            col0.add(el0)
                        }
                        col0
                    }
                KMSMASTERKEYID_DESCRIPTOR.index -> builder.kmsMasterKeyId = deserializeString()
                // Nested structs are read from the same deserializer, which continues from its
                // current position inside this object.
                ONDEMANDTHROUGHPUTOVERRIDE_DESCRIPTOR.index -> builder.onDemandThroughputOverride = deserializeOnDemandThroughputOverrideDocument(deserializer)
                PROVISIONEDTHROUGHPUTOVERRIDE_DESCRIPTOR.index -> builder.provisionedThroughputOverride = deserializeProvisionedThroughputOverrideDocument(deserializer)
                REGIONNAME_DESCRIPTOR.index -> builder.regionName = deserializeString()
                // ReplicaInaccessibleDateTime is a numeric epoch-seconds value. For example, 60 is
                // read as one minute after the Unix epoch.
                REPLICAINACCESSIBLEDATETIME_DESCRIPTOR.index -> builder.replicaInaccessibleDateTime = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                // fromValue maps the raw string to a ReplicaStatus. The ReplicaStatus enum decides
                // how an unrecognized string is represented; this code does not check it.
                REPLICASTATUS_DESCRIPTOR.index -> builder.replicaStatus = ReplicaStatus.fromValue(deserializeString())
                REPLICASTATUSDESCRIPTION_DESCRIPTOR.index -> builder.replicaStatusDescription = deserializeString()
                REPLICASTATUSPERCENTPROGRESS_DESCRIPTOR.index -> builder.replicaStatusPercentProgress = deserializeString()
                REPLICATABLECLASSSUMMARY_DESCRIPTOR.index -> builder.replicaTableClassSummary = deserializeTableClassSummaryDocument(deserializer)
                WARMTHROUGHPUT_DESCRIPTOR.index -> builder.warmThroughput = deserializeTableWarmThroughputDescriptionDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // correctErrors is applied to the fully populated builder, and then build() creates the
    // ReplicaDescription.
    builder.correctErrors()
    return builder.build()
}
