package aws.sdk.kotlin.services.dynamodb.serde

import aws.sdk.kotlin.services.dynamodb.model.ResourceInUseException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class ResourceInUseExceptionDeserializer : HttpDeserializer.NonStreaming<ResourceInUseException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ResourceInUseException {
        val response = call.response
        val builder = ResourceInUseException.Builder()
        // With no body, no fields are read, but correctErrors() still runs before build(), just as
        // it does after a parsed payload.
        if (payload != null) {
            deserializeResourceInUseExceptionError(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
