/*
 * Turns a global table settings update request into an HTTP POST to the root path with a JSON
 * body. The serializer class sets the method and path, gets the body bytes from
 * serializeUpdateGlobalTableSettingsOperationBody, and adds the JSON content type. The body
 * function writes only the request properties that are set, each under its descriptor's JSON name.
 */
package aws.sdk.kotlin.services.dynamodb.serde

import aws.sdk.kotlin.services.dynamodb.model.UpdateGlobalTableSettingsRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal class UpdateGlobalTableSettingsOperationSerializer : HttpSerializer.NonStreaming<UpdateGlobalTableSettingsRequest> {
    override fun serialize(context: ExecutionContext, input: UpdateGlobalTableSettingsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url.path.encoded = "/"
        val payload = serializeUpdateGlobalTableSettingsOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // The content type is added only when the body is not HttpBody.Empty. setMissing leaves
        // any Content-Type that is already set unchanged.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.0")
        }
        return builder
    }
}

internal fun serializeUpdateGlobalTableSettingsOperationBody(context: ExecutionContext, input: UpdateGlobalTableSettingsRequest): ByteArray {
    val serializer = JsonSerializer()
    val GLOBALTABLEBILLINGMODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("GlobalTableBillingMode"))
    val GLOBALTABLEGLOBALSECONDARYINDEXSETTINGSUPDATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("GlobalTableGlobalSecondaryIndexSettingsUpdate"))
    val GLOBALTABLENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("GlobalTableName"))
    val GLOBALTABLEPROVISIONEDWRITECAPACITYAUTOSCALINGSETTINGSUPDATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("GlobalTableProvisionedWriteCapacityAutoScalingSettingsUpdate"))
    val GLOBALTABLEPROVISIONEDWRITECAPACITYUNITS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("GlobalTableProvisionedWriteCapacityUnits"))
    val REPLICASETTINGSUPDATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("ReplicaSettingsUpdate"))
    // The descriptor lists fields in alphabetical order, but the JSON keys come out in the order
    // of the field calls below, starting with the table name.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(GLOBALTABLEBILLINGMODE_DESCRIPTOR)
        field(GLOBALTABLEGLOBALSECONDARYINDEXSETTINGSUPDATE_DESCRIPTOR)
        field(GLOBALTABLENAME_DESCRIPTOR)
        field(GLOBALTABLEPROVISIONEDWRITECAPACITYAUTOSCALINGSETTINGSUPDATE_DESCRIPTOR)
        field(GLOBALTABLEPROVISIONEDWRITECAPACITYUNITS_DESCRIPTOR)
        field(REPLICASETTINGSUPDATE_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.globalTableName?.let { field(GLOBALTABLENAME_DESCRIPTOR, it) }
        // The billing mode enum is written through its value property, so the JSON holds that
        // string rather than the Kotlin enum name.
        input.globalTableBillingMode?.let { field(GLOBALTABLEBILLINGMODE_DESCRIPTOR, it.value) }
        // The capacity units are a Long and are written as a JSON number, with no range check
        // applied here.
        input.globalTableProvisionedWriteCapacityUnits?.let { field(GLOBALTABLEPROVISIONEDWRITECAPACITYUNITS_DESCRIPTOR, it) }
        // The auto scaling update is a nested struct, and
        // serializeAutoScalingSettingsUpdateDocument writes its contents inside this field.
        input.globalTableProvisionedWriteCapacityAutoScalingSettingsUpdate?.let { field(GLOBALTABLEPROVISIONEDWRITECAPACITYAUTOSCALINGSETTINGSUPDATE_DESCRIPTOR, it, ::serializeAutoScalingSettingsUpdateDocument) }
        input.globalTableGlobalSecondaryIndexSettingsUpdate?.let {
            listField(GLOBALTABLEGLOBALSECONDARYINDEXSETTINGSUPDATE_DESCRIPTOR) {
                for (el0 in it) {
                    // Each index settings update becomes one array element written by
                    // serializeGlobalTableGlobalSecondaryIndexSettingsUpdateDocument. An empty
                    // list still produces an empty array, because only a null list is skipped.
                    serializeSdkSerializable(asSdkSerializable(el0, ::serializeGlobalTableGlobalSecondaryIndexSettingsUpdateDocument))
                }
            }
        }
        input.replicaSettingsUpdate?.let {
            listField(REPLICASETTINGSUPDATE_DESCRIPTOR) {
                for (el0 in it) {
                    // Replica settings updates follow the same pattern, with one nested object per
                    // element in list order.
                    serializeSdkSerializable(asSdkSerializable(el0, ::serializeReplicaSettingsUpdateDocument))
                }
            }
        }
    }
    return serializer.toByteArray()
}
