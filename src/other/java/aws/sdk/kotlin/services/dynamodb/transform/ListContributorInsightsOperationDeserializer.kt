/*
 * Maps a ListContributorInsights HTTP reply onto a ListContributorInsightsResponse: the status
 * check comes first, then the full body goes to the body parser, which fills a builder.
 */
package aws.sdk.kotlin.services.dynamodb.transform

import aws.sdk.kotlin.services.dynamodb.model.ListContributorInsightsResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

class ListContributorInsightsOperationDeserializer : HttpDeserialize<ListContributorInsightsResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): ListContributorInsightsResponse {
        // The status is checked before the body is read, so a failure reaches
        // throwListContributorInsightsError with the body still unread.
        if (!response.status.isSuccess()) throwListContributorInsightsError(context, response)

        val builder = ListContributorInsightsResponse.Builder()
        response.body.readAll()?.let { deserializeListContributorInsightsOperationBody(builder, it) }
        return builder.build()
    }
}
