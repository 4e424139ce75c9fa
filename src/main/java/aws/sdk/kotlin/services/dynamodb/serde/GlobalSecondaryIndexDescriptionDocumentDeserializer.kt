/*
 * Parses a GlobalSecondaryIndexDescription object, reading scalar fields directly and handing
 * nested structures to their own document deserializers. KeySchema is built as a list whose
 * elements each go through deserializeKeySchemaElementDocument, and a null element fails the
 * parse. The throughput, projection and warm throughput objects are parsed by dedicated functions
 * that read from the same deserializer. Keys not in OBJ_DESCRIPTOR are skipped, and the builder is
 * finished once the object ends.
 */
package aws.sdk.kotlin.services.dynamodb.serde

import aws.sdk.kotlin.services.dynamodb.model.GlobalSecondaryIndexDescription
import aws.sdk.kotlin.services.dynamodb.model.IndexStatus
import aws.sdk.kotlin.services.dynamodb.model.KeySchemaElement
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeGlobalSecondaryIndexDescriptionDocument(deserializer: Deserializer): GlobalSecondaryIndexDescription {
    val builder = GlobalSecondaryIndexDescription.Builder()
    val BACKFILLING_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("Backfilling"))
    val INDEXARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("IndexArn"))
    val INDEXNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("IndexName"))
    val INDEXSIZEBYTES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("IndexSizeBytes"))
    val INDEXSTATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("IndexStatus"))
    val ITEMCOUNT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("ItemCount"))
    val KEYSCHEMA_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("KeySchema"))
    val ONDEMANDTHROUGHPUT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("OnDemandThroughput"))
    val PROJECTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Projection"))
    val PROVISIONEDTHROUGHPUT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ProvisionedThroughput"))
    val WARMTHROUGHPUT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("WarmThroughput"))
    // Registering each descriptor here gives it the index that findNextFieldIndex reports for its
    // key, which is what the when branches below compare against.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(BACKFILLING_DESCRIPTOR)
        field(INDEXARN_DESCRIPTOR)
        field(INDEXNAME_DESCRIPTOR)
        field(INDEXSIZEBYTES_DESCRIPTOR)
        field(INDEXSTATUS_DESCRIPTOR)
        field(ITEMCOUNT_DESCRIPTOR)
        field(KEYSCHEMA_DESCRIPTOR)
        field(ONDEMANDTHROUGHPUT_DESCRIPTOR)
        field(PROJECTION_DESCRIPTOR)
        field(PROVISIONEDTHROUGHPUT_DESCRIPTOR)
        field(WARMTHROUGHPUT_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                BACKFILLING_DESCRIPTOR.index -> builder.backfilling = deserializeBoolean()
                INDEXARN_DESCRIPTOR.index -> builder.indexArn = deserializeString()
                INDEXNAME_DESCRIPTOR.index -> builder.indexName = deserializeString()
                // Size and count are read as Long, so values beyond the Int range, such as
                // 3000000000 bytes, are kept without overflow.
                INDEXSIZEBYTES_DESCRIPTOR.index -> builder.indexSizeBytes = deserializeLong()
                // The status string is mapped through IndexStatus.fromValue; the same enum type
                // also serves the warm throughput Status field.
                INDEXSTATUS_DESCRIPTOR.index -> builder.indexStatus = IndexStatus.fromValue(deserializeString())
                ITEMCOUNT_DESCRIPTOR.index -> builder.itemCount = deserializeLong()
                KEYSCHEMA_DESCRIPTOR.index -> builder.keySchema =
                    deserializer.deserializeList(KEYSCHEMA_DESCRIPTOR) {
                        // Each KeySchema occurrence builds a new list that keeps elements in
                        // response order; an empty JSON array gives an empty list.
                        val col0 = mutableListOf<KeySchemaElement>()
                        while (hasNextElement()) {
                            // A null element is rejected with DeserializationException rather than
                            // skipped, so one bad entry fails the whole description.
                            val el0 = if (nextHasValue()) { deserializeKeySchemaElementDocument(deserializer) } else { throw DeserializationException("Invalid server response, missing required field from 'KeySchema'.") }
                            col0.add(el0)
                        }
                        col0
                    }
                // Each nested object here is read in full by its own function from the shared
                // deserializer before the loop asks for the next key.
                ONDEMANDTHROUGHPUT_DESCRIPTOR.index -> builder.onDemandThroughput = deserializeOnDemandThroughputDocument(deserializer)
                PROJECTION_DESCRIPTOR.index -> builder.projection = deserializeProjectionDocument(deserializer)
                PROVISIONEDTHROUGHPUT_DESCRIPTOR.index -> builder.provisionedThroughput = deserializeProvisionedThroughputDescriptionDocument(deserializer)
                WARMTHROUGHPUT_DESCRIPTOR.index -> builder.warmThroughput = deserializeGlobalSecondaryIndexWarmThroughputDescriptionDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Called once after all keys are consumed, so it acts on the final builder state.
    builder.correctErrors()
    return builder.build()
}
