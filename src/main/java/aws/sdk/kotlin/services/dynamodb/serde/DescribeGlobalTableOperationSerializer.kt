/*
 * Builds the HTTP request for describing a global table: a POST to the root path whose body is the
 * JSON produced by serializeDescribeGlobalTableOperationBody, tagged with the JSON 1.0 media type.
 */
package aws.sdk.kotlin.services.dynamodb.serde

import aws.sdk.kotlin.services.dynamodb.model.DescribeGlobalTableRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class DescribeGlobalTableOperationSerializer: HttpSerializer.NonStreaming<DescribeGlobalTableRequest> {
    override fun serialize(context: ExecutionContext, input: DescribeGlobalTableRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path.encoded = "/"
        }
        val payload = serializeDescribeGlobalTableOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // The header is skipped when the body is HttpBody.Empty, and setMissing leaves a
        // Content-Type already set by the caller untouched.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.0")
        }
        return builder
    }
}
