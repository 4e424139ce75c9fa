/*
 * Reads one JSON object into a DynamoDB TableDescription, using the smithy-kotlin serde runtime.
 * Each JSON key gets a field descriptor that pairs its serial kind with its exact JSON name, and
 * the descriptors are collected into one object descriptor. A single struct pass then dispatches
 * each key to the matching builder property. Nested objects and list elements are handed to other
 * per-shape document deserializers on the same stream. The builder is corrected and built only
 * after the whole object has been consumed.
 */
package aws.sdk.kotlin.services.dynamodb.serde

import aws.sdk.kotlin.services.dynamodb.model.AttributeDefinition
import aws.sdk.kotlin.services.dynamodb.model.GlobalSecondaryIndexDescription
import aws.sdk.kotlin.services.dynamodb.model.GlobalTableSettingsReplicationMode
import aws.sdk.kotlin.services.dynamodb.model.GlobalTableWitnessDescription
import aws.sdk.kotlin.services.dynamodb.model.KeySchemaElement
import aws.sdk.kotlin.services.dynamodb.model.LocalSecondaryIndexDescription
import aws.sdk.kotlin.services.dynamodb.model.MultiRegionConsistency
import aws.sdk.kotlin.services.dynamodb.model.ReplicaDescription
import aws.sdk.kotlin.services.dynamodb.model.TableDescription
import aws.sdk.kotlin.services.dynamodb.model.TableStatus
import aws.sdk.kotlin.services.dynamodb.model.VectorIndexDescription
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

/**
 * The deserializer must be positioned at the start of a TableDescription object. Any
 * DeserializationException raised by a nested reader or a list element passes straight to the
 * caller, and no partial TableDescription is returned.
 */
internal fun deserializeTableDescriptionDocument(deserializer: Deserializer): TableDescription {
    // Keys the JSON omits are never assigned, so those builder properties keep their defaults
    // until build.
    val builder = TableDescription.Builder()
    // The JsonSerialName strings must match the wire keys exactly, including case, or
    // findNextFieldIndex will not map a key to its descriptor.
    val ARCHIVALSUMMARY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ArchivalSummary"))
    val ATTRIBUTEDEFINITIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("AttributeDefinitions"))
    val BILLINGMODESUMMARY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("BillingModeSummary"))
    // The Timestamp kind is declared here, but the epoch-seconds format is chosen at the read site
    // below.
    val CREATIONDATETIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("CreationDateTime"))
    val DELETIONPROTECTIONENABLED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("DeletionProtectionEnabled"))
    val GLOBALSECONDARYINDEXES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("GlobalSecondaryIndexes"))
    // Enum-kind fields are read as plain strings and converted by the enum's fromValue, so the
    // wire carries the enum's string value.
    val GLOBALTABLESETTINGSREPLICATIONMODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("GlobalTableSettingsReplicationMode"))
    val GLOBALTABLEVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("GlobalTableVersion"))
    val GLOBALTABLEWITNESSES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("GlobalTableWitnesses"))
    // Long kind, matching the deserializeLong reads for ItemCount and TableSizeBytes below.
    val ITEMCOUNT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("ItemCount"))
    val KEYSCHEMA_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("KeySchema"))
    val LATESTSTREAMARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("LatestStreamArn"))
    val LATESTSTREAMLABEL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("LatestStreamLabel"))
    val LOCALSECONDARYINDEXES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("LocalSecondaryIndexes"))
    val MULTIREGIONCONSISTENCY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("MultiRegionConsistency"))
    val ONDEMANDTHROUGHPUT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("OnDemandThroughput"))
    val PROVISIONEDTHROUGHPUT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ProvisionedThroughput"))
    val REPLICAS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Replicas"))
    val RESTORESUMMARY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("RestoreSummary"))
    val SSEDESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("SSEDescription"))
    val STREAMSPECIFICATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("StreamSpecification"))
    val TABLEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("TableArn"))
    val TABLECLASSSUMMARY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("TableClassSummary"))
    val TABLEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("TableId"))
    val TABLENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("TableName"))
    val TABLESIZEBYTES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("TableSizeBytes"))
    val TABLESTATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("TableStatus"))
    val VECTORINDEXES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("VectorIndexes"))
    val WARMTHROUGHPUT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("WarmThroughput"))
    // Every descriptor is registered here. The when below compares findNextFieldIndex against each
    // descriptor's index, so a descriptor left out of this block would never be matched.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ARCHIVALSUMMARY_DESCRIPTOR)
        field(ATTRIBUTEDEFINITIONS_DESCRIPTOR)
        field(BILLINGMODESUMMARY_DESCRIPTOR)
        field(CREATIONDATETIME_DESCRIPTOR)
        field(DELETIONPROTECTIONENABLED_DESCRIPTOR)
        field(GLOBALSECONDARYINDEXES_DESCRIPTOR)
        field(GLOBALTABLESETTINGSREPLICATIONMODE_DESCRIPTOR)
        field(GLOBALTABLEVERSION_DESCRIPTOR)
        field(GLOBALTABLEWITNESSES_DESCRIPTOR)
        field(ITEMCOUNT_DESCRIPTOR)
        field(KEYSCHEMA_DESCRIPTOR)
        field(LATESTSTREAMARN_DESCRIPTOR)
        field(LATESTSTREAMLABEL_DESCRIPTOR)
        field(LOCALSECONDARYINDEXES_DESCRIPTOR)
        field(MULTIREGIONCONSISTENCY_DESCRIPTOR)
        field(ONDEMANDTHROUGHPUT_DESCRIPTOR)
        field(PROVISIONEDTHROUGHPUT_DESCRIPTOR)
        field(REPLICAS_DESCRIPTOR)
        field(RESTORESUMMARY_DESCRIPTOR)
        field(SSEDESCRIPTION_DESCRIPTOR)
        field(STREAMSPECIFICATION_DESCRIPTOR)
        field(TABLEARN_DESCRIPTOR)
        field(TABLECLASSSUMMARY_DESCRIPTOR)
        field(TABLEID_DESCRIPTOR)
        field(TABLENAME_DESCRIPTOR)
        field(TABLESIZEBYTES_DESCRIPTOR)
        field(TABLESTATUS_DESCRIPTOR)
        field(VECTORINDEXES_DESCRIPTOR)
        field(WARMTHROUGHPUT_DESCRIPTOR)
    }
    // Nested readers receive the outer deserializer rather than this struct's field iterator. Each
    // nested reader consumes its whole sub-object or array from the shared stream, so the next
    // findNextFieldIndex call resumes at the following key of this object.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Keys are handled in wire order, not in declaration order. If a key repeats, the later
        // value overwrites the earlier one in the builder.
        loop@while (true) {
            // Returns the index of the next recognised key, or null once the object's closing
            // brace is reached.
            when (findNextFieldIndex()) {
                // The nested object is read in full by its own document deserializer before
                // control returns to this loop.
                ARCHIVALSUMMARY_DESCRIPTOR.index -> builder.archivalSummary = deserializeArchivalSummaryDocument(deserializer)
                // An empty JSON array produces an empty list, not an unset property, because
                // hasNextElement is false at once and the fresh list is returned.
                ATTRIBUTEDEFINITIONS_DESCRIPTOR.index -> builder.attributeDefinitions =
                    deserializer.deserializeList(ATTRIBUTEDEFINITIONS_DESCRIPTOR) {
                        // A new list is created each time, so a repeated key replaces the earlier
                        // list instead of appending to it.
                        val col0 = mutableListOf<AttributeDefinition>()
                        // Elements are added in wire order, which the resulting list keeps.
                        while (hasNextElement()) {
                            // A JSON null element aborts the whole TableDescription with this
                            // exception; null elements are not skipped or stored. For example,
                            // [{...}, null] fails on its second element.
                            val el0 = if (nextHasValue()) { deserializeAttributeDefinitionDocument(deserializer) } else { throw DeserializationException("Invalid server response, missing required field from 'AttributeDefinitions'.") }
                            col0.add(el0)
                        }
                        // The lambda's last expression is the value that deserializeList returns
                        // and that is assigned to the builder.
                        col0
                    }
                BILLINGMODESUMMARY_DESCRIPTOR.index -> builder.billingModeSummary = deserializeBillingModeSummaryDocument(deserializer)
                // The value is read as seconds since the Unix epoch, so 1.5 is taken as one and a
                // half seconds after the epoch.
                CREATIONDATETIME_DESCRIPTOR.index -> builder.creationDateTime = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                // Expects a JSON boolean literal rather than a string.
                DELETIONPROTECTIONENABLED_DESCRIPTOR.index -> builder.deletionProtectionEnabled = deserializeBoolean()
                // Same element loop as for AttributeDefinitions, with each index description read
                // by its own document deserializer.
                GLOBALSECONDARYINDEXES_DESCRIPTOR.index -> builder.globalSecondaryIndexes =
                    deserializer.deserializeList(GLOBALSECONDARYINDEXES_DESCRIPTOR) {
                        val col0 = mutableListOf<GlobalSecondaryIndexDescription>()
                        while (hasNextElement()) {
                            val el0 = if (nextHasValue()) { deserializeGlobalSecondaryIndexDescriptionDocument(deserializer) } else { throw DeserializationException("Invalid server response, missing required field from 'GlobalSecondaryIndexes'.") }
                            col0.add(el0)
                        }
                        col0
                    }
                // The string is read first and then mapped through fromValue, so the enum type
                // decides how any string it does not list is represented.
                GLOBALTABLESETTINGSREPLICATIONMODE_DESCRIPTOR.index -> builder.globalTableSettingsReplicationMode = GlobalTableSettingsReplicationMode.fromValue(deserializeString())
                GLOBALTABLEVERSION_DESCRIPTOR.index -> builder.globalTableVersion = deserializeString()
                // Witness entries follow the same pattern: a null entry throws, and an empty array
                // gives an empty list.
                GLOBALTABLEWITNESSES_DESCRIPTOR.index -> builder.globalTableWitnesses =
                    deserializer.deserializeList(GLOBALTABLEWITNESSES_DESCRIPTOR) {
                        val col0 = mutableListOf<GlobalTableWitnessDescription>()
                        while (hasNextElement()) {
                            val el0 = if (nextHasValue()) { deserializeGlobalTableWitnessDescriptionDocument(deserializer) } else { throw DeserializationException("Invalid server response, missing required field from 'GlobalTableWitnesses'.") }
                            col0.add(el0)
                        }
                        col0
                    }
                ITEMCOUNT_DESCRIPTOR.index -> builder.itemCount = deserializeLong()
                // Key schema elements keep their wire order in the list.
                KEYSCHEMA_DESCRIPTOR.index -> builder.keySchema =
                    deserializer.deserializeList(KEYSCHEMA_DESCRIPTOR) {
                        val col0 = mutableListOf<KeySchemaElement>()
                        while (hasNextElement()) {
                            val el0 = if (nextHasValue()) { deserializeKeySchemaElementDocument(deserializer) } else { throw DeserializationException("Invalid server response, missing required field from 'KeySchema'.") }
                            col0.add(el0)
                        }
                        col0
                    }
                LATESTSTREAMARN_DESCRIPTOR.index -> builder.latestStreamArn = deserializeString()
                LATESTSTREAMLABEL_DESCRIPTOR.index -> builder.latestStreamLabel = deserializeString()
                LOCALSECONDARYINDEXES_DESCRIPTOR.index -> builder.localSecondaryIndexes =
                    deserializer.deserializeList(LOCALSECONDARYINDEXES_DESCRIPTOR) {
                        val col0 = mutableListOf<LocalSecondaryIndexDescription>()
                        while (hasNextElement()) {
                            val el0 = if (nextHasValue()) { deserializeLocalSecondaryIndexDescriptionDocument(deserializer) } else { throw DeserializationException("Invalid server response, missing required field from 'LocalSecondaryIndexes'.") }
                            col0.add(el0)
                        }
                        col0
                    }
                // Read the same way as the other enums: a string first, then fromValue.
                MULTIREGIONCONSISTENCY_DESCRIPTOR.index -> builder.multiRegionConsistency = MultiRegionConsistency.fromValue(deserializeString())
                ONDEMANDTHROUGHPUT_DESCRIPTOR.index -> builder.onDemandThroughput = deserializeOnDemandThroughputDocument(deserializer)
                PROVISIONEDTHROUGHPUT_DESCRIPTOR.index -> builder.provisionedThroughput = deserializeProvisionedThroughputDescriptionDocument(deserializer)
                // Each replica entry is decoded in full by deserializeReplicaDescriptionDocument
                // before the next entry is examined.
                REPLICAS_DESCRIPTOR.index -> builder.replicas =
                    deserializer.deserializeList(REPLICAS_DESCRIPTOR) {
                        val col0 = mutableListOf<ReplicaDescription>()
                        while (hasNextElement()) {
                            val el0 = if (nextHasValue()) { deserializeReplicaDescriptionDocument(deserializer) } else { throw DeserializationException("Invalid server response, missing required field from 'Replicas'.") }
                            col0.add(el0)
                        }
                        col0
                    }
                RESTORESUMMARY_DESCRIPTOR.index -> builder.restoreSummary = deserializeRestoreSummaryDocument(deserializer)
                SSEDESCRIPTION_DESCRIPTOR.index -> builder.sseDescription = deserializeSseDescriptionDocument(deserializer)
                STREAMSPECIFICATION_DESCRIPTOR.index -> builder.streamSpecification = deserializeStreamSpecificationDocument(deserializer)
                TABLEARN_DESCRIPTOR.index -> builder.tableArn = deserializeString()
                TABLECLASSSUMMARY_DESCRIPTOR.index -> builder.tableClassSummary = deserializeTableClassSummaryDocument(deserializer)
                TABLEID_DESCRIPTOR.index -> builder.tableId = deserializeString()
                TABLENAME_DESCRIPTOR.index -> builder.tableName = deserializeString()
                TABLESIZEBYTES_DESCRIPTOR.index -> builder.tableSizeBytes = deserializeLong()
                // TableStatus is carried as a string and converted the same way as the other
                // enums.
                TABLESTATUS_DESCRIPTOR.index -> builder.tableStatus = TableStatus.fromValue(deserializeString())
                // A null vector index entry fails the whole response, like every other list in
                // this object.
                VECTORINDEXES_DESCRIPTOR.index -> builder.vectorIndexes =
                    deserializer.deserializeList(VECTORINDEXES_DESCRIPTOR) {
                        val col0 = mutableListOf<VectorIndexDescription>()
                        while (hasNextElement()) {
                            val el0 = if (nextHasValue()) { deserializeVectorIndexDescriptionDocument(deserializer) } else { throw DeserializationException("Invalid server response, missing required field from 'VectorIndexes'.") }
                            col0.add(el0)
                        }
                        col0
                    }
                // This is the last named field. Any key that maps to no case above falls through
                // to skipValue, which consumes its full value, so the key's content is not left
                // unread in the stream.
                WARMTHROUGHPUT_DESCRIPTOR.index -> builder.warmThroughput = deserializeTableWarmThroughputDescriptionDocument(deserializer)
                // The only exit from the loop is reaching the end of the object; every other
                // branch consumes one value and continues.
                null -> break@loop
                // unknown fields are skipped
                else -> skipValue()
            }
        }
    }
    // This runs only after every key has been read, so it sees the final state of every builder
    // property, including ones the JSON never set.
    builder.correctErrors()
    // Builds a new TableDescription from the builder's current values.
    return builder.build()
}
