/*
 * Turns an HTTP error response into a PointInTimeRecoveryUnavailableException. It fills a builder
 * from the response body when there is one, then finalizes the builder and builds the exception.
 */
package aws.sdk.kotlin.services.dynamodb.serde

import aws.sdk.kotlin.services.dynamodb.model.PointInTimeRecoveryUnavailableException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class PointInTimeRecoveryUnavailableExceptionDeserializer : HttpDeserializer.NonStreaming<PointInTimeRecoveryUnavailableException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): PointInTimeRecoveryUnavailableException {
        val builder = PointInTimeRecoveryUnavailableException.Builder()
        // With a null payload no parsing happens, and the builder keeps its initial field values.
        if (payload != null) {
            deserializePointInTimeRecoveryUnavailableExceptionError(builder, payload)
        }
        // This runs after parsing and before build, so it sees whatever the body set.
        builder.correctErrors()
        return builder.build()
    }
}
