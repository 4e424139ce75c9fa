/*
 * Turns a GetItem HTTP response into a GetItemResponse. A non-success status goes to
 * throwGetItemError. Otherwise the whole body is read and parsed into a builder, which is
 * corrected and built.
 */
package aws.sdk.kotlin.services.dynamodb.transform

import aws.sdk.kotlin.services.dynamodb.model.GetItemResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class GetItemOperationDeserializer() : HttpDeserialize<GetItemResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): GetItemResponse {
        val response = call.response
        if (!response.status.isSuccess()) throwGetItemError(context, call)
        val builder = GetItemResponse.Builder()
        val payload = response.body.readAll()
        // With a null body, parsing is skipped and the response is built from the empty builder
        // after correctErrors.
        if (payload != null) deserializeGetItemOperationBody(builder, payload)
        builder.correctErrors()
        return builder.build()
    }

}
