/*
 * Reads one JSON object into a SourceTableFeatureDetails through its builder. Five descriptors
 * name the JSON members, the struct reader reports which one comes next, and the loop routes it.
 * The two index lists are built element by element with the index-info deserializers, and the
 * three nested descriptions each go to their own document deserializer. Unknown members are
 * skipped, and the builder is built only once the object ends.
 */
package aws.sdk.kotlin.services.dynamodb.transform

import aws.sdk.kotlin.services.dynamodb.model.GlobalSecondaryIndexInfo
import aws.sdk.kotlin.services.dynamodb.model.LocalSecondaryIndexInfo
import aws.sdk.kotlin.services.dynamodb.model.SourceTableFeatureDetails
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeSourceTableFeatureDetailsDocument(deserializer: Deserializer): SourceTableFeatureDetails  {
    val builder = SourceTableFeatureDetails.Builder()
    val GLOBALSECONDARYINDEXES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("GlobalSecondaryIndexes"))
    val LOCALSECONDARYINDEXES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("LocalSecondaryIndexes"))
    val SSEDESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("SSEDescription"))
    val STREAMDESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("StreamDescription"))
    val TIMETOLIVEDESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("TimeToLiveDescription"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(GLOBALSECONDARYINDEXES_DESCRIPTOR)
        field(LOCALSECONDARYINDEXES_DESCRIPTOR)
        field(SSEDESCRIPTION_DESCRIPTOR)
        field(STREAMDESCRIPTION_DESCRIPTOR)
        field(TIMETOLIVEDESCRIPTION_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            when(findNextFieldIndex()) {
                // Each list is collected into a fresh mutable list that becomes the property
                // value, so an empty JSON array yields an empty list rather than leaving the
                // property unset.
                GLOBALSECONDARYINDEXES_DESCRIPTOR.index -> builder.globalSecondaryIndexes = deserializer.deserializeList(GLOBALSECONDARYINDEXES_DESCRIPTOR) {
                    val col0 = mutableListOf<GlobalSecondaryIndexInfo>()
                    while(hasNextElement()) {
                        // null elements are consumed and dropped
                        val el0 = if (nextHasValue()) deserializeGlobalSecondaryIndexInfoDocument(deserializer) else { deserializeNull(); continue }
                        col0.add(el0)
                    }
                    col0
                }
                LOCALSECONDARYINDEXES_DESCRIPTOR.index -> builder.localSecondaryIndexes = deserializer.deserializeList(LOCALSECONDARYINDEXES_DESCRIPTOR) {
                    val col0 = mutableListOf<LocalSecondaryIndexInfo>()
                    while(hasNextElement()) {
                        // This list is handled the same way as the global index list: a null entry
                        // is read past with deserializeNull and left out, so an array of [a, null,
                        // b] yields two elements.
                        val el0 = if (nextHasValue()) deserializeLocalSecondaryIndexInfoDocument(deserializer) else { deserializeNull(); continue }
                        col0.add(el0)
                    }
                    col0
                }
                SSEDESCRIPTION_DESCRIPTOR.index -> builder.sseDescription = deserializeSseDescriptionDocument(deserializer)
                STREAMDESCRIPTION_DESCRIPTOR.index -> builder.streamDescription = deserializeStreamSpecificationDocument(deserializer)
                TIMETOLIVEDESCRIPTION_DESCRIPTOR.index -> builder.timeToLiveDescription = deserializeTimeToLiveDescriptionDocument(deserializer)
                // The end of the object gives a null index and stops the loop, and a member that
                // appears twice keeps its later value.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // correctErrors runs only after the full object is read and before build.
    builder.correctErrors()
    return builder.build()
}
