/*
 * Builds a ListExportsResponse from a ListExports HTTP response, sending non-success statuses to
 * the error function and parsing the full body of a successful one into the response builder.
 */
package aws.sdk.kotlin.services.dynamodb.transform

import aws.sdk.kotlin.services.dynamodb.model.ListExportsResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

class ListExportsOperationDeserializer : HttpDeserialize<ListExportsResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): ListExportsResponse {
        if (!response.status.isSuccess()) throwListExportsError(context, response)

        val builder = ListExportsResponse.Builder()
        // Body parsing fills the builder in place; a null from readAll leaves the builder as
        // constructed.
        response.body.readAll()?.let { deserializeListExportsOperationBody(builder, it) }
        return builder.build()
    }
}
