/*
 * Parses a GlobalTableDescription object: the creation time from epoch seconds, the ARN and name
 * as strings, the status as a GlobalTableStatus enum, and ReplicationGroup as a list of
 * ReplicaDescription objects. Each replica element is parsed by
 * deserializeReplicaDescriptionDocument from the same deserializer, and unknown keys are skipped.
 */
package aws.sdk.kotlin.services.dynamodb.serde

import aws.sdk.kotlin.services.dynamodb.model.GlobalTableDescription
import aws.sdk.kotlin.services.dynamodb.model.GlobalTableStatus
import aws.sdk.kotlin.services.dynamodb.model.ReplicaDescription
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

internal fun deserializeGlobalTableDescriptionDocument(deserializer: Deserializer): GlobalTableDescription {
    val builder = GlobalTableDescription.Builder()
    val CREATIONDATETIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("CreationDateTime"))
    val GLOBALTABLEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("GlobalTableArn"))
    val GLOBALTABLENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("GlobalTableName"))
    val GLOBALTABLESTATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("GlobalTableStatus"))
    val REPLICATIONGROUP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("ReplicationGroup"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CREATIONDATETIME_DESCRIPTOR)
        field(GLOBALTABLEARN_DESCRIPTOR)
        field(GLOBALTABLENAME_DESCRIPTOR)
        field(GLOBALTABLESTATUS_DESCRIPTOR)
        field(REPLICATIONGROUP_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // The creation time is a numeric epoch-seconds value; for example 120 becomes an
                // instant two minutes after the epoch.
                CREATIONDATETIME_DESCRIPTOR.index -> builder.creationDateTime = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                GLOBALTABLEARN_DESCRIPTOR.index -> builder.globalTableArn = deserializeString()
                GLOBALTABLENAME_DESCRIPTOR.index -> builder.globalTableName = deserializeString()
                // The status arrives as a string and is converted with GlobalTableStatus.fromValue
                // before being stored.
                GLOBALTABLESTATUS_DESCRIPTOR.index -> builder.globalTableStatus = GlobalTableStatus.fromValue(deserializeString())
                REPLICATIONGROUP_DESCRIPTOR.index -> builder.replicationGroup =
                    deserializer.deserializeList(REPLICATIONGROUP_DESCRIPTOR) {
                        // A new list is built for each ReplicationGroup occurrence, keeping
                        // replicas in response order; a repeated key replaces the earlier list,
                        // and an empty array gives an empty list.
                        val col0 = mutableListOf<ReplicaDescription>()
                        while (hasNextElement()) {
                            // A null replica element throws DeserializationException, so the
                            // description is never built with a gap in its replication group.
                            val el0 = if (nextHasValue()) { deserializeReplicaDescriptionDocument(deserializer) } else { throw DeserializationException("Invalid server response, missing required field from 'ReplicationGroup'.") }
                            col0.add(el0)
                        }
                        col0
                    }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Runs once after the loop so it sees every field read from the object.
    builder.correctErrors()
    return builder.build()
}
