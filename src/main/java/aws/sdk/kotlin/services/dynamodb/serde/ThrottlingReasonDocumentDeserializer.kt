/*
 * Reads one JSON object into a ThrottlingReason with two string members, reason and resource,
 * keyed in lower case. The exception deserializers call it once per element of a throttling
 * reasons array, passing the same Deserializer positioned at that element.
 */
package aws.sdk.kotlin.services.dynamodb.serde

import aws.sdk.kotlin.services.dynamodb.model.ThrottlingReason
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeThrottlingReasonDocument(deserializer: Deserializer): ThrottlingReason {
    val builder = ThrottlingReason.Builder()
    // Names match exactly and case-sensitively, so a key spelled Reason is not matched and goes to
    // skipValue.
    val REASON_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("reason"))
    val RESOURCE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("resource"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(REASON_DESCRIPTOR)
        field(RESOURCE_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                REASON_DESCRIPTOR.index -> builder.reason = deserializeString()
                RESOURCE_DESCRIPTOR.index -> builder.resource = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // An element such as {"reason": "r"}, with no resource member, still builds, and resource is
    // left null.
    builder.correctErrors()
    return builder.build()
}
