/*
 * Reads one JSON object into an OnDemandThroughputOverride, which takes only MaxReadRequestUnits.
 * It uses the same loop as the throughput deserializer: find the next key's index, then either
 * read it as a Long or skip it, and finally call correctErrors and build.
 */
package aws.sdk.kotlin.services.dynamodb.serde

import aws.sdk.kotlin.services.dynamodb.model.OnDemandThroughputOverride
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeOnDemandThroughputOverrideDocument(deserializer: Deserializer): OnDemandThroughputOverride {
    val builder = OnDemandThroughputOverride.Builder()
    val maxReadRequestUnitsDescriptor = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("MaxReadRequestUnits"))
    val objDescriptor = SdkObjectDescriptor.build {
        field(maxReadRequestUnitsDescriptor)
    }
    deserializer.deserializeStruct(objDescriptor) {
        loop@ while (true) {
            // Every other key, including MaxWriteRequestUnits if it appears, takes the skipValue
            // branch and is dropped. A null index marks the end of the object.
            when (findNextFieldIndex()) {
                maxReadRequestUnitsDescriptor.index -> builder.maxReadRequestUnits = deserializeLong()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
