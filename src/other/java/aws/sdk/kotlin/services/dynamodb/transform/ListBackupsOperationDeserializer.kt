/*
 * Converts a ListBackups HTTP response into a ListBackupsResponse by sending failed statuses to
 * the error handler and parsing a successful body into a builder that is then built.
 */
package aws.sdk.kotlin.services.dynamodb.transform

import aws.sdk.kotlin.services.dynamodb.model.ListBackupsResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

class ListBackupsOperationDeserializer : HttpDeserialize<ListBackupsResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): ListBackupsResponse {
        if (!response.status.isSuccess()) throwListBackupsError(context, response)

        val builder = ListBackupsResponse.Builder()
        // When readAll gives null, parsing is skipped and a fresh builder is built.
        response.body.readAll()?.let { deserializeListBackupsOperationBody(builder, it) }
        return builder.build()
    }
}
