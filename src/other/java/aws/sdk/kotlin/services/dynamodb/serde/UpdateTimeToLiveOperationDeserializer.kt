package aws.sdk.kotlin.services.dynamodb.serde

import aws.sdk.kotlin.services.dynamodb.model.UpdateTimeToLiveResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class UpdateTimeToLiveOperationDeserializer : HttpDeserializer.NonStreaming<UpdateTimeToLiveResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): UpdateTimeToLiveResponse {
        // Error statuses go to throwUpdateTimeToLiveError before any body parsing.
        if (!call.response.status.isSuccess()) {
            throwUpdateTimeToLiveError(context, call, payload)
        }
        val builder = UpdateTimeToLiveResponse.Builder()
        // With no payload the builder keeps its defaults. correctErrors and build run either way.
        if (payload != null) {
            deserializeUpdateTimeToLiveOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
