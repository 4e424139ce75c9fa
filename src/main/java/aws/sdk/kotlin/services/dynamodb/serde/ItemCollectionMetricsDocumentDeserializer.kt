/*
 * Reads an ItemCollectionMetrics object. ItemCollectionKey is read as a map from attribute name to
 * AttributeValue, with each value parsed by deserializeAttributeValueDocument. SizeEstimateRangeGB
 * is read as a list of doubles. The nested readers share the same deserializer, so each one must
 * consume exactly its own value before the outer loop looks for the next key.
 */
package aws.sdk.kotlin.services.dynamodb.serde

import aws.sdk.kotlin.services.dynamodb.model.AttributeValue
import aws.sdk.kotlin.services.dynamodb.model.ItemCollectionMetrics
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeItemCollectionMetricsDocument(deserializer: Deserializer): ItemCollectionMetrics {
    val builder = ItemCollectionMetrics.Builder()
    val ITEMCOLLECTIONKEY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("ItemCollectionKey"))
    val SIZEESTIMATERANGEGB_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("SizeEstimateRangeGB"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ITEMCOLLECTIONKEY_DESCRIPTOR)
        field(SIZEESTIMATERANGEGB_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // A fresh map is built and assigned whole. If ItemCollectionKey appears twice, the
                // later map replaces the earlier one.
                ITEMCOLLECTIONKEY_DESCRIPTOR.index -> builder.itemCollectionKey =
                    deserializer.deserializeMap(ITEMCOLLECTIONKEY_DESCRIPTOR) {
                        val map0 = mutableMapOf<String, AttributeValue>()
                        while (hasNextEntry()) {
                            val k0 = key()
                            // A JSON null as a map value throws DeserializationException instead
                            // of storing null, because the map holds non-null AttributeValue. For
                            // example, {"pk": null} fails.
                            val v0 = if (nextHasValue()) { deserializeAttributeValueDocument(deserializer) } else { throw DeserializationException("Invalid server response, missing required field from 'ItemCollectionKey'.") }
                            map0[k0] = v0
                        }
                        map0
                    }
                SIZEESTIMATERANGEGB_DESCRIPTOR.index -> builder.sizeEstimateRangeGb =
                    deserializer.deserializeList(SIZEESTIMATERANGEGB_DESCRIPTOR) {
                        val col0 = mutableListOf<Double>()
                        while (hasNextElement()) {
                            // The same rule applies to list elements. [1.0, 2.5] yields a
                            // two-element list, while [1.0, null] throws.
                            val el0 = if (nextHasValue()) { deserializeDouble() } else { throw DeserializationException("Invalid server response, missing required field from 'SizeEstimateRangeGB'.") }
                            col0.add(el0)
                        }
                        col0
                    }
                // Any member other than the two above is skipped, and a null index ends the
                // object.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
