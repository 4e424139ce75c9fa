package aws.sdk.kotlin.services.dynamodb.serde

import aws.sdk.kotlin.services.dynamodb.model.LimitExceededException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class LimitExceededExceptionDeserializer : HttpDeserializer.NonStreaming<LimitExceededException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): LimitExceededException {
        val response = call.response
        // With a body, its fields fill the builder. Without one, the exception is built from an
        // empty builder.
        if (payload != null) {
            val builder = LimitExceededException.Builder()
            deserializeLimitExceededExceptionError(builder, payload)
            builder.correctErrors()
            return builder.build()
        }
        val builder = LimitExceededException.Builder()
        builder.correctErrors()
        return builder.build()
    }
}
