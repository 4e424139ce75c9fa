/*
 * Parses a ConsumedCapacity object, combining scalar unit totals and a table name with a nested
 * Capacity for the table and three maps keyed by index name. The two secondary-index maps hold
 * Capacity values parsed by deserializeCapacityDocument, while VectorIndexes holds VectorCapacity
 * values parsed by deserializeVectorCapacityDocument. Every nested call shares this deserializer,
 * so each consumes the value under the cursor before the field loop resumes. Unknown keys are
 * skipped and the builder is finished only after the object closes.
 */
package aws.sdk.kotlin.services.dynamodb.serde

import aws.sdk.kotlin.services.dynamodb.model.Capacity
import aws.sdk.kotlin.services.dynamodb.model.ConsumedCapacity
import aws.sdk.kotlin.services.dynamodb.model.VectorCapacity
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeConsumedCapacityDocument(deserializer: Deserializer): ConsumedCapacity {
    val builder = ConsumedCapacity.Builder()
    val CAPACITYUNITS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Double, JsonSerialName("CapacityUnits"))
    val GLOBALSECONDARYINDEXES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("GlobalSecondaryIndexes"))
    val LOCALSECONDARYINDEXES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("LocalSecondaryIndexes"))
    val READCAPACITYUNITS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Double, JsonSerialName("ReadCapacityUnits"))
    val TABLE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Table"))
    val TABLENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("TableName"))
    val VECTORINDEXES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("VectorIndexes"))
    val WRITECAPACITYUNITS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Double, JsonSerialName("WriteCapacityUnits"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CAPACITYUNITS_DESCRIPTOR)
        field(GLOBALSECONDARYINDEXES_DESCRIPTOR)
        field(LOCALSECONDARYINDEXES_DESCRIPTOR)
        field(READCAPACITYUNITS_DESCRIPTOR)
        field(TABLE_DESCRIPTOR)
        field(TABLENAME_DESCRIPTOR)
        field(VECTORINDEXES_DESCRIPTOR)
        field(WRITECAPACITYUNITS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                CAPACITYUNITS_DESCRIPTOR.index -> builder.capacityUnits = deserializeDouble()
                // The map is assigned whole, so if this key appears twice in one object the second
                // map replaces the first rather than merging with it.
                GLOBALSECONDARYINDEXES_DESCRIPTOR.index -> builder.globalSecondaryIndexes =
                    deserializer.deserializeMap(GLOBALSECONDARYINDEXES_DESCRIPTOR) {
                        val map0 = mutableMapOf<String, Capacity>()
                        while (hasNextEntry()) {
                            val k0 = key()
                            // A null entry value is rejected with DeserializationException,
                            // failing the entire ConsumedCapacity parse; for example {"GSI1":
                            // null} never yields a partial map.
                            val v0 = if (nextHasValue()) { deserializeCapacityDocument(deserializer) } else { throw DeserializationException("Invalid server response, missing required field from 'GlobalSecondaryIndexes'.") }
                            // Duplicate index names within one map keep the last Capacity read.
                            map0[k0] = v0
                        }
                        map0
                    }
                LOCALSECONDARYINDEXES_DESCRIPTOR.index -> builder.localSecondaryIndexes =
                    deserializer.deserializeMap(LOCALSECONDARYINDEXES_DESCRIPTOR) {
                        val map0 = mutableMapOf<String, Capacity>()
                        while (hasNextEntry()) {
                            val k0 = key()
                            // Same null rule as the global map: a missing value fails the parse
                            // with a message naming LocalSecondaryIndexes.
                            val v0 = if (nextHasValue()) { deserializeCapacityDocument(deserializer) } else { throw DeserializationException("Invalid server response, missing required field from 'LocalSecondaryIndexes'.") }
                            map0[k0] = v0
                        }
                        map0
                    }
                READCAPACITYUNITS_DESCRIPTOR.index -> builder.readCapacityUnits = deserializeDouble()
                // Table is a single Capacity object rather than a map, so it goes straight to
                // deserializeCapacityDocument with no per-entry null check.
                TABLE_DESCRIPTOR.index -> builder.table = deserializeCapacityDocument(deserializer)
                TABLENAME_DESCRIPTOR.index -> builder.tableName = deserializeString()
                VECTORINDEXES_DESCRIPTOR.index -> builder.vectorIndexes =
                    deserializer.deserializeMap(VECTORINDEXES_DESCRIPTOR) {
                        val map0 = mutableMapOf<String, VectorCapacity>()
                        while (hasNextEntry()) {
                            val k0 = key()
                            // Vector index entries use a different value type and parser from the
                            // two secondary-index maps, but the same rejection of null values.
                            val v0 = if (nextHasValue()) { deserializeVectorCapacityDocument(deserializer) } else { throw DeserializationException("Invalid server response, missing required field from 'VectorIndexes'.") }
                            map0[k0] = v0
                        }
                        map0
                    }
                WRITECAPACITYUNITS_DESCRIPTOR.index -> builder.writeCapacityUnits = deserializeDouble()
                // The loop ends only when findNextFieldIndex reports no more fields; unrecognized
                // keys fall to skipValue so unexpected keys do not break parsing.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
