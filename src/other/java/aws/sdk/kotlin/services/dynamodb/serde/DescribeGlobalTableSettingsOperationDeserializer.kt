package aws.sdk.kotlin.services.dynamodb.serde

import aws.sdk.kotlin.services.dynamodb.model.DescribeGlobalTableSettingsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class DescribeGlobalTableSettingsOperationDeserializer: HttpDeserializer.NonStreaming<DescribeGlobalTableSettingsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DescribeGlobalTableSettingsResponse {
        // A non-success status throws before any builder is created, so error bodies never reach
        // the response parser.
        if (!call.response.status.isSuccess()) { throwDescribeGlobalTableSettingsError(context, call, payload) }
        val builder = DescribeGlobalTableSettingsResponse.Builder()
        payload?.let { deserializeDescribeGlobalTableSettingsOperationBody(builder, it) }
        // This runs even when the payload is null and the builder is still empty.
        builder.correctErrors()
        return builder.build()
    }
}
