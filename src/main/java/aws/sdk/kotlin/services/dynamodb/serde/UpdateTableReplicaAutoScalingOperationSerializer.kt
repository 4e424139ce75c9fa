/*
 * Builds the HTTP request for the UpdateTableReplicaAutoScaling call. serialize() sets a POST to
 * path "/", then passes the JSON body encoding to
 * serializeUpdateTableReplicaAutoScalingOperationBody. It wraps the returned bytes as the request
 * body. The body function declares the four top-level JSON members as field descriptors, then
 * writes each member only when the matching input property is non-null. Elements of nested lists
 * and structures are handed to per-shape document serializers.
 */
package aws.sdk.kotlin.services.dynamodb.serde

import aws.sdk.kotlin.services.dynamodb.model.UpdateTableReplicaAutoScalingRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

public class UpdateTableReplicaAutoScalingOperationSerializer: HttpSerializer.NonStreaming<UpdateTableReplicaAutoScalingRequest> {
    override fun serialize(context: ExecutionContext, input: UpdateTableReplicaAutoScalingRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path.encoded = "/"
        }
        val payload = serializeUpdateTableReplicaAutoScalingOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // The awsJson 1.0 Content-Type is added only when the body is not HttpBody.Empty, and
        // through setMissing, so a value already set on the builder is kept.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.0")
        }
        return builder
    }
}

internal fun serializeUpdateTableReplicaAutoScalingOperationBody(context: ExecutionContext, input: UpdateTableReplicaAutoScalingRequest): ByteArray {
    val serializer = JsonSerializer()
    // The JsonSerialName strings are the exact JSON keys that are written. Every descriptor must
    // also be registered in the object descriptor below, so serializeStruct knows the full member
    // set.
    val GLOBALSECONDARYINDEXUPDATES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("GlobalSecondaryIndexUpdates"))
    val PROVISIONEDWRITECAPACITYAUTOSCALINGUPDATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ProvisionedWriteCapacityAutoScalingUpdate"))
    val REPLICAUPDATES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("ReplicaUpdates"))
    val TABLENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("TableName"))
    val descriptor = SdkObjectDescriptor.build {
        field(GLOBALSECONDARYINDEXUPDATES_DESCRIPTOR)
        field(PROVISIONEDWRITECAPACITYAUTOSCALINGUPDATE_DESCRIPTOR)
        field(REPLICAUPDATES_DESCRIPTOR)
        field(TABLENAME_DESCRIPTOR)
    }
    // Null properties are skipped entirely, so absent members are left out of the JSON rather than
    // written as null. For example, an input with only tableName = "T" gives {"TableName":"T"},
    // while a non-null but empty list still writes its key.
    serializer.serializeStruct(descriptor) {
        if (input.globalSecondaryIndexUpdates != null) {
            listField(GLOBALSECONDARYINDEXUPDATES_DESCRIPTOR) {
                for (el0 in input.globalSecondaryIndexUpdates) {
                    // Each list entry is adapted into a serializable through its document
                    // function, so every element becomes a nested JSON object inside the array.
                    serializeSdkSerializable(asSdkSerializable(el0, ::serializeGlobalSecondaryIndexAutoScalingUpdateDocument))
                }
            }
        }
        // The struct member is written through serializeAutoScalingSettingsUpdateDocument, which
        // encodes its inner fields as a nested object.
        input.provisionedWriteCapacityAutoScalingUpdate?.also { field(PROVISIONEDWRITECAPACITYAUTOSCALINGUPDATE_DESCRIPTOR, it, ::serializeAutoScalingSettingsUpdateDocument) }
        if (input.replicaUpdates != null) {
            listField(REPLICAUPDATES_DESCRIPTOR) {
                for (el0 in input.replicaUpdates) {
                    serializeSdkSerializable(asSdkSerializable(el0, ::serializeReplicaAutoScalingUpdateDocument))
                }
            }
        }
        input.tableName?.also { field(TABLENAME_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}
