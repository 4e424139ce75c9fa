/*
 * Reads a JSON object into an AutoScalingTargetTrackingScalingPolicyConfigurationDescription by
 * matching each key against four field descriptors and storing the typed value in a builder. The
 * descriptors are registered in OBJ_DESCRIPTOR, whose indexes drive the field loop, and the
 * builder is finished only after the whole object has been consumed.
 */
package aws.sdk.kotlin.services.dynamodb.serde

import aws.sdk.kotlin.services.dynamodb.model.AutoScalingTargetTrackingScalingPolicyConfigurationDescription
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeAutoScalingTargetTrackingScalingPolicyConfigurationDescriptionDocument(deserializer: Deserializer): AutoScalingTargetTrackingScalingPolicyConfigurationDescription {
    val builder = AutoScalingTargetTrackingScalingPolicyConfigurationDescription.Builder()
    val DISABLESCALEIN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("DisableScaleIn"))
    val SCALEINCOOLDOWN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("ScaleInCooldown"))
    val SCALEOUTCOOLDOWN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("ScaleOutCooldown"))
    val TARGETVALUE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Double, JsonSerialName("TargetValue"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DISABLESCALEIN_DESCRIPTOR)
        field(SCALEINCOOLDOWN_DESCRIPTOR)
        field(SCALEOUTCOOLDOWN_DESCRIPTOR)
        field(TARGETVALUE_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            // findNextFieldIndex gives the index of the next recognized key, null once the object
            // ends, or an index matching no branch for keys not registered in OBJ_DESCRIPTOR,
            // which skipValue steps over so unexpected fields do not derail parsing.
            when (findNextFieldIndex()) {
                DISABLESCALEIN_DESCRIPTOR.index -> builder.disableScaleIn = deserializeBoolean()
                SCALEINCOOLDOWN_DESCRIPTOR.index -> builder.scaleInCooldown = deserializeInt()
                SCALEOUTCOOLDOWN_DESCRIPTOR.index -> builder.scaleOutCooldown = deserializeInt()
                TARGETVALUE_DESCRIPTOR.index -> builder.targetValue = deserializeDouble()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Runs only after the loop ends, so the builder sees every field the object supplied; absent
    // keys leave their builder properties untouched.
    builder.correctErrors()
    return builder.build()
}
