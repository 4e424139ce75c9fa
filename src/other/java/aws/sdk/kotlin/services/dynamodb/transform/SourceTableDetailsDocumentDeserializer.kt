/*
 * Reads one JSON object into a SourceTableDetails by setting builder properties one member at a
 * time and then building the result. Nine field descriptors map JSON member names to builder
 * properties, and the object descriptor registers them so the struct reader can report which known
 * member comes next. The loop dispatches on that member until the object ends. Nested structures
 * and list elements go to their own document deserializers, and the builder is finished only after
 * the whole object has been consumed.
 */
package aws.sdk.kotlin.services.dynamodb.transform

import aws.sdk.kotlin.services.dynamodb.model.BillingMode
import aws.sdk.kotlin.services.dynamodb.model.KeySchemaElement
import aws.sdk.kotlin.services.dynamodb.model.SourceTableDetails
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.Instant

internal fun deserializeSourceTableDetailsDocument(deserializer: Deserializer): SourceTableDetails  {
    val builder = SourceTableDetails.Builder()
    val BILLINGMODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("BillingMode"))
    val ITEMCOUNT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("ItemCount"))
    val KEYSCHEMA_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("KeySchema"))
    val PROVISIONEDTHROUGHPUT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ProvisionedThroughput"))
    val TABLEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("TableArn"))
    val TABLECREATIONDATETIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("TableCreationDateTime"))
    val TABLEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("TableId"))
    val TABLENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("TableName"))
    val TABLESIZEBYTES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("TableSizeBytes"))
    // Each field() call registers a descriptor so that findNextFieldIndex can match a JSON key
    // such as "TableName" to the index compared in the when below.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(BILLINGMODE_DESCRIPTOR)
        field(ITEMCOUNT_DESCRIPTOR)
        field(KEYSCHEMA_DESCRIPTOR)
        field(PROVISIONEDTHROUGHPUT_DESCRIPTOR)
        field(TABLEARN_DESCRIPTOR)
        field(TABLECREATIONDATETIME_DESCRIPTOR)
        field(TABLEID_DESCRIPTOR)
        field(TABLENAME_DESCRIPTOR)
        field(TABLESIZEBYTES_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            // A key not in the descriptor falls to else and its value is skipped, so
            // {"TableName":"t","Extra":1} sets only tableName. A member missing from the JSON
            // leaves its property unset, and a repeated member overwrites the earlier value.
            when(findNextFieldIndex()) {
                // The enum arrives as a JSON string and is converted through
                // BillingMode.fromValue.
                BILLINGMODE_DESCRIPTOR.index -> builder.billingMode = BillingMode.fromValue(deserializeString())
                ITEMCOUNT_DESCRIPTOR.index -> builder.itemCount = deserializeLong()
                KEYSCHEMA_DESCRIPTOR.index -> builder.keySchema = deserializer.deserializeList(KEYSCHEMA_DESCRIPTOR) {
                    val col0 = mutableListOf<KeySchemaElement>()
                    while(hasNextElement()) {
                        // null elements are consumed and dropped
                        val el0 = if (nextHasValue()) deserializeKeySchemaElementDocument(deserializer) else { deserializeNull(); continue }
                        col0.add(el0)
                    }
                    col0
                }
                PROVISIONEDTHROUGHPUT_DESCRIPTOR.index -> builder.provisionedThroughput = deserializeProvisionedThroughputDocument(deserializer)
                TABLEARN_DESCRIPTOR.index -> builder.tableArn = deserializeString()
                // The timestamp is read as a string and handed to Instant.fromEpochSeconds.
                TABLECREATIONDATETIME_DESCRIPTOR.index -> builder.tableCreationDateTime = Instant.fromEpochSeconds(deserializeString())
                TABLEID_DESCRIPTOR.index -> builder.tableId = deserializeString()
                TABLENAME_DESCRIPTOR.index -> builder.tableName = deserializeString()
                TABLESIZEBYTES_DESCRIPTOR.index -> builder.tableSizeBytes = deserializeLong()
                // A null index means the object has no more members, so the labelled break ends
                // the loop.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // This runs on the builder only after every member has been read, right before build.
    builder.correctErrors()
    return builder.build()
}
