/*
 * Reads a JSON object into an AutoScalingPolicyDescription by taking member names from the
 * deserializer one at a time. Each name is matched to a descriptor index, and the decoded value is
 * stored on a builder. The nested target-tracking member is read by its own document deserializer
 * from the same stream. Once the object ends, the builder is corrected and built.
 */
package aws.sdk.kotlin.services.dynamodb.serde

import aws.sdk.kotlin.services.dynamodb.model.AutoScalingPolicyDescription
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeAutoScalingPolicyDescriptionDocument(deserializer: Deserializer): AutoScalingPolicyDescription {
    val builder = AutoScalingPolicyDescription.Builder()
    val POLICYNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("PolicyName"))
    val TARGETTRACKINGSCALINGPOLICYCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("TargetTrackingScalingPolicyConfiguration"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(POLICYNAME_DESCRIPTOR)
        field(TARGETTRACKINGSCALINGPOLICYCONFIGURATION_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Keeps reading until findNextFieldIndex returns null, which marks the end of the object.
        // Members may arrive in any order.
        loop@while (true) {
            // Member names with no matching descriptor fall through to skipValue, so extra keys
            // are passed over instead of stopping the parse.
            when (findNextFieldIndex()) {
                POLICYNAME_DESCRIPTOR.index -> builder.policyName = deserializeString()
                // The same deserializer is passed on, so the nested object is read from the
                // current stream position.
                TARGETTRACKINGSCALINGPOLICYCONFIGURATION_DESCRIPTOR.index -> builder.targetTrackingScalingPolicyConfiguration = deserializeAutoScalingTargetTrackingScalingPolicyConfigurationDescriptionDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Runs only after the loop has finished, so it sees every member that was read from the input.
    builder.correctErrors()
    return builder.build()
}
