/*
 * Writes a ParameterizedStatement as a structured object through the given Serializer. It first
 * declares one descriptor per field and its JSON name, then writes each value that is present
 * under that name. Each list element is handed to serializeAttributeValueDocument.
 */
package aws.sdk.kotlin.services.dynamodb.serde

import aws.sdk.kotlin.services.dynamodb.model.ParameterizedStatement
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializeParameterizedStatementDocument(serializer: Serializer, input: ParameterizedStatement) {
    val PARAMETERS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Parameters"))
    val RETURNVALUESONCONDITIONCHECKFAILURE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("ReturnValuesOnConditionCheckFailure"))
    val STATEMENT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Statement"))
    // The object descriptor only registers the three fields. The order in which they are written
    // below is set by the calls inside serializeStruct.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(PARAMETERS_DESCRIPTOR)
        field(RETURNVALUESONCONDITIONCHECKFAILURE_DESCRIPTOR)
        field(STATEMENT_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Statement is written with no null check, so it is emitted on every call.
        field(STATEMENT_DESCRIPTOR, input.statement)
        // A null parameters list leaves the key out entirely. A non-null empty list still produces
        // a list field with no elements.
        if (input.parameters != null) {
            listField(PARAMETERS_DESCRIPTOR) {
                for (element0 in input.parameters) {
                    // Each element is wrapped so that the nested attribute-value serializer writes
                    // it as its own value inside the list.
                    serializeSdkSerializable(asSdkSerializable(element0, ::serializeAttributeValueDocument))
                }
            }
        }
        // The enum is written as its value string, and only when it is set.
        input.returnValuesOnConditionCheckFailure?.let { field(RETURNVALUESONCONDITIONCHECKFAILURE_DESCRIPTOR, it.value) }
    }
}
