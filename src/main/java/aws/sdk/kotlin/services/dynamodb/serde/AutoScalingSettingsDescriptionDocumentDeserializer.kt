/*
 * Builds an AutoScalingSettingsDescription from a structured input read through a Deserializer.
 * Each JSON name gets a typed field descriptor, and all of them are registered in one object
 * descriptor. deserializeStruct then loops over the fields it finds and routes each one by
 * descriptor index to a typed read on the builder. ScalingPolicies is read element by element,
 * with each element handed to deserializeAutoScalingPolicyDescriptionDocument. The builder gets
 * correctErrors and then build only after the whole struct has been consumed.
 */
package aws.sdk.kotlin.services.dynamodb.serde

import aws.sdk.kotlin.services.dynamodb.model.AutoScalingPolicyDescription
import aws.sdk.kotlin.services.dynamodb.model.AutoScalingSettingsDescription
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeAutoScalingSettingsDescriptionDocument(deserializer: Deserializer): AutoScalingSettingsDescription {
    val builder = AutoScalingSettingsDescription.Builder()
    val AUTOSCALINGDISABLED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("AutoScalingDisabled"))
    val AUTOSCALINGROLEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("AutoScalingRoleArn"))
    val MAXIMUMUNITS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("MaximumUnits"))
    val MINIMUMUNITS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("MinimumUnits"))
    val SCALINGPOLICIES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("ScalingPolicies"))
    // The when branches below compare against each descriptor's index, and that index is tied to
    // its registration in this object descriptor.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(AUTOSCALINGDISABLED_DESCRIPTOR)
        field(AUTOSCALINGROLEARN_DESCRIPTOR)
        field(MAXIMUMUNITS_DESCRIPTOR)
        field(MINIMUMUNITS_DESCRIPTOR)
        field(SCALINGPOLICIES_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while(true) {
            // Fields are matched by index rather than by position, so input keys can arrive in any
            // order, for example MaximumUnits before MinimumUnits.
            when (findNextFieldIndex()) {
                MINIMUMUNITS_DESCRIPTOR.index -> builder.minimumUnits = deserializeLong()
                MAXIMUMUNITS_DESCRIPTOR.index -> builder.maximumUnits = deserializeLong()
                AUTOSCALINGDISABLED_DESCRIPTOR.index -> builder.autoScalingDisabled = deserializeBoolean()
                AUTOSCALINGROLEARN_DESCRIPTOR.index -> builder.autoScalingRoleArn = deserializeString()
                SCALINGPOLICIES_DESCRIPTOR.index -> {
                    // Each ScalingPolicies occurrence starts a new list that is assigned whole, so
                    // a repeated key replaces the earlier list instead of appending to it.
                    val col0 = mutableListOf<AutoScalingPolicyDescription>()
                    deserializer.deserializeList(SCALINGPOLICIES_DESCRIPTOR) {
                        while(hasNextElement()) {
                            // A null element fails the whole read instead of being skipped, so
                            // [{...}, null] throws DeserializationException.
                            val el0 = if (nextHasValue()) {
                                deserializeAutoScalingPolicyDescriptionDocument(deserializer)
                            } else throw DeserializationException("Invalid server response, missing required field from 'ScalingPolicies'.")
                            col0.add(el0)
                        }
                    }
                    builder.scalingPolicies = col0
                }
                // A null index means the struct has no more fields, and that is the only exit from
                // the loop. Unrecognised fields fall to skipValue so the reader moves past them.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
