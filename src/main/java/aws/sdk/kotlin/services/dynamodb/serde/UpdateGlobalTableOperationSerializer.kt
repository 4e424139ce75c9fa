/*
 * Turns an UpdateGlobalTableRequest into a POST request to the root path. Its body is the bytes
 * returned by serializeUpdateGlobalTableOperationBody, and a JSON 1.0 Content-Type is added when
 * that body is not empty.
 */
package aws.sdk.kotlin.services.dynamodb.serde

import aws.sdk.kotlin.services.dynamodb.model.UpdateGlobalTableRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class UpdateGlobalTableOperationSerializer: HttpSerializer.NonStreaming<UpdateGlobalTableRequest> {
    override fun serialize(context: ExecutionContext, input: UpdateGlobalTableRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            // The path is fixed at / and set as already encoded, so it is not escaped again.
            path.encoded = "/"
        }
        val payload = serializeUpdateGlobalTableOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // Content-Type is added only for a non-empty body, and setMissing keeps any Content-Type
        // already present on the builder.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.0")
        }
        return builder
    }
}
