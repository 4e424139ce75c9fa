/*
 * Writes an AutoScalingTargetTrackingScalingPolicyConfigurationUpdate as a JSON object with up to
 * four keys, emitting each property only when it is non-null, so an update with every property
 * null produces an empty object.
 */
package aws.sdk.kotlin.services.dynamodb.serde

import aws.sdk.kotlin.services.dynamodb.model.AutoScalingTargetTrackingScalingPolicyConfigurationUpdate
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeAutoScalingTargetTrackingScalingPolicyConfigurationUpdateDocument(serializer: Serializer, input: AutoScalingTargetTrackingScalingPolicyConfigurationUpdate) {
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

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // The ?.let guards mean a null property writes no key at all rather than an explicit JSON
        // null; for example, setting only targetValue = 70.0 yields just {"TargetValue":70.0}.
        input.disableScaleIn?.let { field(DISABLESCALEIN_DESCRIPTOR, it) }
        input.scaleInCooldown?.let { field(SCALEINCOOLDOWN_DESCRIPTOR, it) }
        input.scaleOutCooldown?.let { field(SCALEOUTCOOLDOWN_DESCRIPTOR, it) }
        input.targetValue?.let { field(TARGETVALUE_DESCRIPTOR, it) }
    }
}
