/*
 * Builds the HTTP request for a PutItem call as a POST to the root path, with a body that is a
 * JSON object made from a PutItemRequest. PutItemOperationSerializer.serialize sets the method and
 * path, asks serializePutItemOperationBody for the bytes, and adds the JSON 1.0 content type. The
 * body function writes each non-null request property under its wire name. Nested maps become JSON
 * objects whose values go through per-type document serializers.
 */
package aws.sdk.kotlin.services.dynamodb.serde

import aws.sdk.kotlin.services.dynamodb.model.PutItemRequest
import aws.sdk.kotlin.services.dynamodb.transform.serializeExpectedAttributeValueDocument
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

class PutItemOperationSerializer : HttpSerializer.NonStreaming<PutItemRequest> {
    override fun serialize(context: ExecutionContext, input: PutItemRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()

        builder.method = HttpMethod.POST
        builder.url {
            path.encoded = "/"
        }

        val payload = serializePutItemOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // setMissing keeps any Content-Type already on the builder, and the check leaves the
        // header off when the body is HttpBody.Empty.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.0")
        }
        return builder
    }
}

/**
 * Null properties are left out entirely rather than written as JSON null. For example, a request
 * with only tableName "T" and an item with one key "id" yields
 * {"TableName":"T","Item":{"id":...}}. Keys are written in the order of the statements below, not
 * the descriptor order.
 */
internal fun serializePutItemOperationBody(context: ExecutionContext, input: PutItemRequest): ByteArray {
    val serializer = JsonSerializer()
    // Each descriptor pairs a wire name with its kind; enum kinds are written further down by
    // their value string.
    val CONDITIONALOPERATOR_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("ConditionalOperator"))
    val CONDITIONEXPRESSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ConditionExpression"))
    val EXPECTED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("Expected"))
    val EXPRESSIONATTRIBUTENAMES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("ExpressionAttributeNames"))
    val EXPRESSIONATTRIBUTEVALUES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("ExpressionAttributeValues"))
    val ITEM_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("Item"))
    val RETURNCONSUMEDCAPACITY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("ReturnConsumedCapacity"))
    val RETURNITEMCOLLECTIONMETRICS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("ReturnItemCollectionMetrics"))
    val RETURNVALUES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("ReturnValues"))
    val RETURNVALUESONCONDITIONCHECKFAILURE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("ReturnValuesOnConditionCheckFailure"))
    val TABLENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("TableName"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CONDITIONALOPERATOR_DESCRIPTOR)
        field(CONDITIONEXPRESSION_DESCRIPTOR)
        field(EXPECTED_DESCRIPTOR)
        field(EXPRESSIONATTRIBUTENAMES_DESCRIPTOR)
        field(EXPRESSIONATTRIBUTEVALUES_DESCRIPTOR)
        field(ITEM_DESCRIPTOR)
        field(RETURNCONSUMEDCAPACITY_DESCRIPTOR)
        field(RETURNITEMCOLLECTIONMETRICS_DESCRIPTOR)
        field(RETURNVALUES_DESCRIPTOR)
        field(RETURNVALUESONCONDITIONCHECKFAILURE_DESCRIPTOR)
        field(TABLENAME_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.tableName?.let { field(TABLENAME_DESCRIPTOR, it) }
        // Each item value is wrapped by asSdkSerializable so that serializeAttributeValueDocument
        // writes it as a nested document when the entry is emitted.
        input.item?.let {
            mapField(ITEM_DESCRIPTOR) {
                for ((key, value) in it) {
                    entry(key, asSdkSerializable(value, ::serializeAttributeValueDocument))
                }
            }
        }
        // Expected uses serializeExpectedAttributeValueDocument from the transform package, not
        // the attribute-value serializer used for Item.
        input.expected?.let {
            mapField(EXPECTED_DESCRIPTOR) {
                for ((key, value) in it) {
                    entry(key, asSdkSerializable(value, ::serializeExpectedAttributeValueDocument))
                }
            }
        }
        // Enum properties are written through their value property, so the JSON carries that
        // string.
        input.returnValues?.let { field(RETURNVALUES_DESCRIPTOR, it.value) }
        input.returnConsumedCapacity?.let { field(RETURNCONSUMEDCAPACITY_DESCRIPTOR, it.value) }
        input.returnItemCollectionMetrics?.let { field(RETURNITEMCOLLECTIONMETRICS_DESCRIPTOR, it.value) }
        input.conditionalOperator?.let { field(CONDITIONALOPERATOR_DESCRIPTOR, it.value) }
        input.conditionExpression?.let { field(CONDITIONEXPRESSION_DESCRIPTOR, it) }
        // Attribute names map strings to strings, so entries are written directly without a
        // document serializer.
        input.expressionAttributeNames?.let {
            mapField(EXPRESSIONATTRIBUTENAMES_DESCRIPTOR) {
                for ((key, value) in it) {
                    entry(key, value)
                }
            }
        }
        // These values share the attribute-value document serializer used for Item, so both maps
        // encode values identically.
        input.expressionAttributeValues?.let {
            mapField(EXPRESSIONATTRIBUTEVALUES_DESCRIPTOR) {
                for ((key, value) in it) {
                    entry(key, asSdkSerializable(value, ::serializeAttributeValueDocument))
                }
            }
        }
        input.returnValuesOnConditionCheckFailure?.let { field(RETURNVALUESONCONDITIONCHECKFAILURE_DESCRIPTOR, it.value) }
    }
    // The bytes hold the finished JSON object, which serialize passes unchanged to
    // HttpBody.fromBytes.
    return serializer.toByteArray()
}
