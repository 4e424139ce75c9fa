/*
 * Writes an AutoScalingPolicyUpdate as a JSON object with optional "PolicyName" and
 * "TargetTrackingScalingPolicyConfiguration" members. Descriptors are built on each call, then
 * each non-null property is written. The nested configuration is handed to
 * serializeAutoScalingTargetTrackingScalingPolicyConfigurationUpdateDocument, which writes its
 * members inside this struct.
 */
package aws.sdk.kotlin.services.dynamodb.serde

import aws.sdk.kotlin.services.dynamodb.model.AutoScalingPolicyUpdate
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeAutoScalingPolicyUpdateDocument(serializer: Serializer, input: AutoScalingPolicyUpdate) {
    val POLICYNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("PolicyName"))
    val TARGETTRACKINGSCALINGPOLICYCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("TargetTrackingScalingPolicyConfiguration"))
    // Registers both fields so the object descriptor lists every member the struct may contain.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(POLICYNAME_DESCRIPTOR)
        field(TARGETTRACKINGSCALINGPOLICYCONFIGURATION_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Null properties are skipped entirely. For example, an update with neither property set
        // produces an empty object "{}".
        input.policyName?.let { field(POLICYNAME_DESCRIPTOR, it) }
        // Passing a function reference lets the nested serializer write its members under this
        // field's key.
        input.targetTrackingScalingPolicyConfiguration?.let { field(TARGETTRACKINGSCALINGPOLICYCONFIGURATION_DESCRIPTOR, it, ::serializeAutoScalingTargetTrackingScalingPolicyConfigurationUpdateDocument) }
    }
}
