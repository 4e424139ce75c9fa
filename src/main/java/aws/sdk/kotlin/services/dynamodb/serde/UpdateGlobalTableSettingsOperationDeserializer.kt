/*
 * Turns the HTTP response for a global table settings update into a response object. A failed
 * status goes to the error path. A successful one has its body parsed into a builder, which is
 * then built.
 */
package aws.sdk.kotlin.services.dynamodb.serde

import aws.sdk.kotlin.services.dynamodb.model.UpdateGlobalTableSettingsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class UpdateGlobalTableSettingsOperationDeserializer : HttpDeserializer.NonStreaming<UpdateGlobalTableSettingsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): UpdateGlobalTableSettingsResponse {
        // throwUpdateGlobalTableSettingsError returns Nothing, so everything below runs only for a
        // success status.
        if (!call.response.status.isSuccess()) throwUpdateGlobalTableSettingsError(context, call, payload)

        val builder = UpdateGlobalTableSettingsResponse.Builder()
        // A null payload skips body parsing and leaves every builder field unset.
        payload?.also{ deserializeUpdateGlobalTableSettingsOperationBody(builder, it) }
        builder.correctErrors()
        return builder.build()
    }
}
