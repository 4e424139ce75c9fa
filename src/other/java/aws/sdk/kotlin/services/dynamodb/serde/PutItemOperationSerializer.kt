package aws.sdk.kotlin.services.dynamodb.serde

import aws.sdk.kotlin.services.dynamodb.model.PutItemRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Builds a POST to the root path. Everything about the call travels in the JSON body.
 */
class PutItemOperationSerializer : HttpSerializer.NonStreaming<PutItemRequest> {
    override fun serialize(context: ExecutionContext, input: PutItemRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()

        builder.method = HttpMethod.POST
        builder.url {
            path.encoded = "/"
        }

        val payload = serializePutItemOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // Content-Type is only set for a non-empty body. setMissing keeps any value already on the
        // request.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.0")
        }
        return builder
    }
}
