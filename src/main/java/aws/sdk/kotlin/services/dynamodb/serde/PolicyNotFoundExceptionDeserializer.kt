/*
 * Builds a PolicyNotFoundException from an HTTP error response. The body is parsed into a builder
 * only when a payload is present, so an absent body still yields an exception after correctErrors
 * and build.
 */
package aws.sdk.kotlin.services.dynamodb.serde

import aws.sdk.kotlin.services.dynamodb.model.PolicyNotFoundException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class PolicyNotFoundExceptionDeserializer : HttpDeserializer.NonStreaming<PolicyNotFoundException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): PolicyNotFoundException {
        val builder = PolicyNotFoundException.Builder()

        if (payload != null) {
            deserializePolicyNotFoundExceptionError(builder, payload)
        }

        builder.correctErrors()
        return builder.build()
    }
}
