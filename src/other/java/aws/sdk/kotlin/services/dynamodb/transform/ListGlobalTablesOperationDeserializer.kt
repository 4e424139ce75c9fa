/*
 * Decodes the ListGlobalTables HTTP response: a failing status is passed with the execution
 * context to throwListGlobalTablesError, and otherwise the body is read in full and deserialized
 * into a ListGlobalTablesResponse builder.
 */
package aws.sdk.kotlin.services.dynamodb.transform

import aws.sdk.kotlin.services.dynamodb.model.ListGlobalTablesResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

class ListGlobalTablesOperationDeserializer : HttpDeserialize<ListGlobalTablesResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): ListGlobalTablesResponse {
        if (!response.status.isSuccess()) throwListGlobalTablesError(context, response)

        val builder = ListGlobalTablesResponse.Builder()
        // Parsing runs only when readAll returns bytes; build() is called in both cases.
        response.body.readAll()?.let { deserializeListGlobalTablesOperationBody(builder, it) }
        return builder.build()
    }
}
