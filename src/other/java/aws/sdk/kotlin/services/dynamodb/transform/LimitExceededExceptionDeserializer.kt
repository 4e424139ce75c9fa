/*
 * Turns an HTTP error response into a LimitExceededException by reading the whole body and letting
 * deserializeLimitExceededExceptionError fill the builder.
 */
package aws.sdk.kotlin.services.dynamodb.transform

import aws.sdk.kotlin.services.dynamodb.model.LimitExceededException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class LimitExceededExceptionDeserializer : HttpDeserialize<LimitExceededException> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): LimitExceededException {
        val response = call.response
        val builder = LimitExceededException.Builder()
        val payload = response.body.readAll()
        // When readAll returns null, parsing is skipped and an exception is still built with no
        // fields taken from the body.
        if (payload != null) deserializeLimitExceededExceptionError(builder, payload)

        builder.correctErrors()
        return builder.build()
    }
}
