/*
 * Turns a finished TransactGetItems HTTP call into a response object. A non-success status is
 * handed to the error path. Otherwise the body, if present, fills a builder that is then built.
 */
package aws.sdk.kotlin.services.dynamodb.serde

import aws.sdk.kotlin.services.dynamodb.model.TransactGetItemsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class TransactGetItemsOperationDeserializer : HttpDeserializer.NonStreaming<TransactGetItemsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): TransactGetItemsResponse {
        val response = call.response
        // throwTransactGetItemsError returns Nothing, so the building steps below run only for
        // success statuses.
        if (!response.status.isSuccess()) throwTransactGetItemsError(context, call, payload)
        val builder = TransactGetItemsResponse.Builder()

        // A null payload leaves the builder empty instead of failing.
        payload?.let { deserializeTransactGetItemsOperationBody(builder, it) }

        builder.correctErrors()
        return builder.build()
    }
}
