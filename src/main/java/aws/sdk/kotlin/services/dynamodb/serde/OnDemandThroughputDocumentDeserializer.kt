/*
 * Reads one JSON object into an OnDemandThroughput by matching each incoming key against two Long
 * field descriptors and storing the matched values in a builder. Keys can arrive in any order. A
 * key that is absent is never assigned on the builder. After the object ends, correctErrors runs
 * and then build produces the result.
 */
package aws.sdk.kotlin.services.dynamodb.serde

import aws.sdk.kotlin.services.dynamodb.model.OnDemandThroughput
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeOnDemandThroughputDocument(deserializer: Deserializer): OnDemandThroughput {
    val builder = OnDemandThroughput.Builder()
    val maxReadRequestUnitsDescriptor = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("MaxReadRequestUnits"))
    val maxWriteRequestUnitsDescriptor = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("MaxWriteRequestUnits"))
    val objDescriptor = SdkObjectDescriptor.build {
        field(maxReadRequestUnitsDescriptor)
        field(maxWriteRequestUnitsDescriptor)
    }
    deserializer.deserializeStruct(objDescriptor) {
        loop@ while (true) {
            // findNextFieldIndex returns null once the object has no more keys, which ends the
            // loop. An index that matches neither descriptor means an unrecognized key, and
            // skipValue consumes its value so that reading resumes at the next key.
            when (findNextFieldIndex()) {
                maxReadRequestUnitsDescriptor.index -> builder.maxReadRequestUnits = deserializeLong()
                maxWriteRequestUnitsDescriptor.index -> builder.maxWriteRequestUnits = deserializeLong()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
