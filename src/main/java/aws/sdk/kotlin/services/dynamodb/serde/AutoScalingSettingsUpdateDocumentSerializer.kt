/*
 * Writes an AutoScalingSettingsUpdate as a struct through a Serializer. It uses the same five JSON
 * names as the description reader, but a single ScalingPolicyUpdate struct replaces the
 * ScalingPolicies list. A property is emitted only when it is non-null, so unset values are left
 * out rather than written as null. The nested policy update is written by
 * serializeAutoScalingPolicyUpdateDocument.
 */
package aws.sdk.kotlin.services.dynamodb.serde

import aws.sdk.kotlin.services.dynamodb.model.AutoScalingSettingsUpdate
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializeAutoScalingSettingsUpdateDocument(serializer: Serializer, input: AutoScalingSettingsUpdate) {
    val AUTOSCALINGDISABLED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("AutoScalingDisabled"))
    val AUTOSCALINGROLEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("AutoScalingRoleArn"))
    val MAXIMUMUNITS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("MaximumUnits"))
    val MINIMUMUNITS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("MinimumUnits"))
    val SCALINGPOLICYUPDATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ScalingPolicyUpdate"))
    // All five descriptors are registered here so serializeStruct has the full shape before any
    // field is written.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(AUTOSCALINGDISABLED_DESCRIPTOR)
        field(AUTOSCALINGROLEARN_DESCRIPTOR)
        field(MAXIMUMUNITS_DESCRIPTOR)
        field(MINIMUMUNITS_DESCRIPTOR)
        field(SCALINGPOLICYUPDATE_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Output order follows these calls, not the registration order above. For example,
        // minimumUnits=1 with maximumUnits=null writes only MinimumUnits.
        input.minimumUnits?.let { field(MINIMUMUNITS_DESCRIPTOR, it) }
        input.maximumUnits?.let { field(MAXIMUMUNITS_DESCRIPTOR, it) }
        input.autoScalingDisabled?.let { field(AUTOSCALINGDISABLED_DESCRIPTOR, it) }
        input.autoScalingRoleArn?.let { field(AUTOSCALINGROLEARN_DESCRIPTOR, it) }
        // The nested struct is written by passing the function reference, which serializes the
        // value inside this field.
        input.scalingPolicyUpdate?.let { field(SCALINGPOLICYUPDATE_DESCRIPTOR, it, ::serializeAutoScalingPolicyUpdateDocument) }
    }
}
