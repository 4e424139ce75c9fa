/*
 * Reads a ListImports HTTP response into a ListImportsResponse: failures are routed by status to
 * throwListImportsError, while success bodies are parsed into a builder.
 */
package aws.sdk.kotlin.services.dynamodb.transform

import aws.sdk.kotlin.services.dynamodb.model.ListImportsResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

class ListImportsOperationDeserializer : HttpDeserialize<ListImportsResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): ListImportsResponse {
        if (!response.status.isSuccess()) throwListImportsError(context, response)

        val builder = ListImportsResponse.Builder()
        // readAll buffers the whole body, so the parser sees complete bytes; a null result skips
        // parsing and a bare builder is built.
        response.body.readAll()?.let { deserializeListImportsOperationBody(builder, it) }
        return builder.build()
    }
}
