package aws.sdk.kotlin.services.dynamodb.serde

import aws.sdk.kotlin.services.dynamodb.model.ReplicatedWriteConflictException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class ReplicatedWriteConflictExceptionDeserializer : HttpDeserializer.NonStreaming<ReplicatedWriteConflictException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ReplicatedWriteConflictException {
        val response = call.response
        val builder = ReplicatedWriteConflictException.Builder()
        // A null payload skips body parsing, so the exception keeps only the builder's defaults.
        if (payload != null) {
            deserializeReplicatedWriteConflictExceptionError(builder, payload)
        }
        // This runs whether or not a body was parsed, before the exception is built.
        builder.correctErrors()
        return builder.build()
    }
}
