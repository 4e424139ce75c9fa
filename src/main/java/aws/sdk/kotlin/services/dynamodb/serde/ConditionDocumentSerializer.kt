/*
 * Writes a Condition as a JSON struct with two fields. AttributeValueList is an array whose
 * elements are each written by serializeAttributeValueDocument. ComparisonOperator is written as
 * its enum's string value.
 */
package aws.sdk.kotlin.services.dynamodb.serde

import aws.sdk.kotlin.services.dynamodb.model.Condition
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializeConditionDocument(serializer: Serializer, input: Condition) {
    val attributeValueListDescriptor = SdkFieldDescriptor(SerialKind.List, JsonSerialName("AttributeValueList"))
    val comparisonOperatorDescriptor = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("ComparisonOperator"))
    val objDescriptor = SdkObjectDescriptor.build {
        field(attributeValueListDescriptor)
        field(comparisonOperatorDescriptor)
    }
    serializer.serializeStruct(objDescriptor) {
        // A null list leaves the AttributeValueList key out of the output entirely.
        if (input.attributeValueList != null) {
            listField(attributeValueListDescriptor) {
                for (el0 in input.attributeValueList) {
                    serializeSdkSerializable(asSdkSerializable(el0, ::serializeAttributeValueDocument))
                }
            }
        }
        // Written on every call with no null check, as the enum's value string, so every
        // serialized Condition carries an operator.
        field(comparisonOperatorDescriptor, input.comparisonOperator.value)
    }
}
