/*
 * Builds a ConditionalCheckFailedException from an HTTP error response. A fresh builder is filled
 * from the JSON body when one exists, then correctErrors runs on it before build.
 */
package aws.sdk.kotlin.services.dynamodb.serde

import aws.sdk.kotlin.services.dynamodb.model.ConditionalCheckFailedException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class ConditionalCheckFailedExceptionDeserializer : HttpDeserializer.NonStreaming<ConditionalCheckFailedException> {
    override fun deserialize(
        context: ExecutionContext,
        call: HttpCall,
        payload: ByteArray?
    ): ConditionalCheckFailedException {
        val builder = ConditionalCheckFailedException.Builder()
        // With a null payload no fields are read, so the exception comes from builder defaults
        // alone.
        if (payload != null) {
            deserializeConditionalCheckFailedExceptionError(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
