/*
 * Turns the HTTP response of a DescribeGlobalTable call into a DescribeGlobalTableResponse,
 * routing non-success statuses to the error path and parsing the body otherwise.
 */
package aws.sdk.kotlin.services.dynamodb.serde

import aws.sdk.kotlin.services.dynamodb.model.DescribeGlobalTableResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class DescribeGlobalTableOperationDeserializer : HttpDeserializer.NonStreaming<DescribeGlobalTableResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DescribeGlobalTableResponse {
        val response = call.response
        // The status is checked before the builder is created, so a non-2xx response goes to
        // throwDescribeGlobalTableError with the raw payload before any body parsing.
        if (!response.status.isSuccess()) throwDescribeGlobalTableError(context, call, payload)
        val builder = DescribeGlobalTableResponse.Builder()

        // A null payload skips body parsing, so the response is built with no fields filled in
        // from the body.
        payload?.let { deserializeDescribeGlobalTableOperationBody(builder, it) }

        builder.correctErrors()
        return builder.build()
    }
}
