/*
 * Builds the HTTP request for describing global table settings. serialize sets a POST to the root
 * path, takes its body from serializeDescribeGlobalTableSettingsOperationBody in this file, and
 * adds the JSON 1.0 Content-Type header for a non-empty body. The body is a JSON object whose only
 * possible key is GlobalTableName.
 */
package aws.sdk.kotlin.services.dynamodb.serde

import aws.sdk.kotlin.services.dynamodb.model.DescribeGlobalTableSettingsRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

public class DescribeGlobalTableSettingsOperationSerializer: HttpSerializer.NonStreaming<DescribeGlobalTableSettingsRequest> {
    override fun serialize(context: ExecutionContext, input: DescribeGlobalTableSettingsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path.encoded = "/"
        }
        val payload = serializeDescribeGlobalTableSettingsOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // An HttpBody.Empty body gets no Content-Type, and setMissing keeps any value the caller
        // has already set.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.0")
        }
        return builder
    }
}

/**
 * The descriptors are built fresh on each call, and a null globalTableName leaves the key out of
 * the object rather than writing a JSON null.
 */
internal fun serializeDescribeGlobalTableSettingsOperationBody(context: ExecutionContext, input: DescribeGlobalTableSettingsRequest): ByteArray {
    val serializer = JsonSerializer()
    val GLOBALTABLENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("GlobalTableName"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(GLOBALTABLENAME_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.globalTableName?.let { field(GLOBALTABLENAME_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}
