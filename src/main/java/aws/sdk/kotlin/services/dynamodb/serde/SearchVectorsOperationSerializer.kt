/*
 * Builds the HTTP request for the SearchVectors operation: the serializer class makes a POST to
 * the root path and fills its body with the JSON that serializeSearchVectorsOperationBody produces
 * from the request. The body function declares one field descriptor per JSON key, groups them into
 * an object descriptor, then writes each non-null request property into one JSON object. Attribute
 * values in the values map and in the search vector are passed to serializeAttributeValueDocument
 * to be written in their nested form.
 */
package aws.sdk.kotlin.services.dynamodb.serde

import aws.sdk.kotlin.services.dynamodb.model.SearchVectorsRequest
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
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

public class SearchVectorsOperationSerializer: HttpSerializer.NonStreaming<SearchVectorsRequest> {
    /**
     * Each call starts a fresh builder, so no state carries over between requests, and the path is
     * always "/".
     */
    override fun serialize(context: ExecutionContext, input: SearchVectorsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path.encoded = "/"
        }
        val payload = serializeSearchVectorsOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // Content-Type is added only when the body is not HttpBody.Empty, and setMissing keeps any
        // value that is already set.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.0")
        }
        return builder
    }
}

internal fun serializeSearchVectorsOperationBody(context: ExecutionContext, input: SearchVectorsRequest): ByteArray {
    val serializer = JsonSerializer()
    // The descriptors are rebuilt on every call. Each one pairs a JSON key with its kind, and the
    // object descriptor lists all nine so serializeStruct knows the shape of the object.
    val EXPRESSIONATTRIBUTENAMES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("ExpressionAttributeNames"))
    val EXPRESSIONATTRIBUTEVALUES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("ExpressionAttributeValues"))
    val INDEXNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("IndexName"))
    val PROJECTIONEXPRESSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ProjectionExpression"))
    val RETURNCONSUMEDCAPACITY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("ReturnConsumedCapacity"))
    val SEARCHCONDITIONEXPRESSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("SearchConditionExpression"))
    val SEARCHVECTOR_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("SearchVector"))
    val TABLENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("TableName"))
    val TOPK_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("TopK"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(EXPRESSIONATTRIBUTENAMES_DESCRIPTOR)
        field(EXPRESSIONATTRIBUTEVALUES_DESCRIPTOR)
        field(INDEXNAME_DESCRIPTOR)
        field(PROJECTIONEXPRESSION_DESCRIPTOR)
        field(RETURNCONSUMEDCAPACITY_DESCRIPTOR)
        field(SEARCHCONDITIONEXPRESSION_DESCRIPTOR)
        field(SEARCHVECTOR_DESCRIPTOR)
        field(TABLENAME_DESCRIPTOR)
        field(TOPK_DESCRIPTOR)
    }

    // Each property is guarded by ?.let, so a null property is left out of the JSON rather than
    // written as null. An empty map or list still produces an empty object or array.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.expressionAttributeNames?.let {
            mapField(EXPRESSIONATTRIBUTENAMES_DESCRIPTOR) {
                for ((key, value) in it) {
                    // Entries in the names map are plain strings and are written as they are.
                    entry(key, value)
                }
            }
        }
        input.expressionAttributeValues?.let {
            mapField(EXPRESSIONATTRIBUTEVALUES_DESCRIPTOR) {
                for ((key, value) in it) {
                    // Each value goes through serializeAttributeValueDocument, which writes that
                    // value's own nested JSON under its key.
                    entry(key, asSdkSerializable(value, ::serializeAttributeValueDocument))
                }
            }
        }

        input.indexName?.let { field(INDEXNAME_DESCRIPTOR, it) }
        input.projectionExpression?.let { field(PROJECTIONEXPRESSION_DESCRIPTOR, it) }
        // The enum is written as its value string.
        input.returnConsumedCapacity?.let { field(RETURNCONSUMEDCAPACITY_DESCRIPTOR, it.value) }
        input.searchConditionExpression?.let { field(SEARCHCONDITIONEXPRESSION_DESCRIPTOR, it) }
        input.searchVector?.let {
            listField(SEARCHVECTOR_DESCRIPTOR) {
                for (element0 in it) {
                    // Elements are written in list order, so the vector keeps the order it has in
                    // the request.
                    serializeSdkSerializable(asSdkSerializable(element0, ::serializeAttributeValueDocument))
                }
            }
        }

        input.tableName?.let { field(TABLENAME_DESCRIPTOR, it) }
        input.topK?.let { field(TOPK_DESCRIPTOR, it) }
    }

    // The bytes hold the finished JSON object. For example, a request with only tableName "T" and
    // topK 5 gives {"TableName":"T","TopK":5}.
    return serializer.toByteArray()
}
