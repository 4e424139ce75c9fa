/*
 * Builds the HTTP request for CreateTable: a POST to path "/" whose body is the request written as
 * one JSON object. The serializer sets the method and path, then obtains the body bytes from
 * serializeCreateTableOperationBody. It adds the JSON 1.0 content type only when the body is not
 * empty. The body function registers one descriptor per field, then writes only the input
 * properties that are non-null. List elements and nested structures are delegated to per-type
 * document serializers.
 */
package aws.sdk.kotlin.services.dynamodb.serde

import aws.sdk.kotlin.services.dynamodb.model.CreateTableRequest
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

internal class CreateTableOperationSerializer : HttpSerializer.NonStreaming<CreateTableRequest> {
    override fun serialize(context: ExecutionContext, input: CreateTableRequest): HttpRequestBuilder {
        // A new builder is created on every call, so nothing carries over between requests.
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        // The path is assigned in already-encoded form, so it is not escaped again.
        builder.url.path.encoded = "/"
        val payload = serializeCreateTableOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // The content type is added only to a non-empty body, and setMissing keeps any
        // Content-Type header already present.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.0")
        }
        return builder
    }
    
}

internal fun serializeCreateTableOperationBody(context: ExecutionContext, input: CreateTableRequest): ByteArray {
    val serializer = JsonSerializer()
    // Each descriptor pairs the JSON key given by JsonSerialName with a SerialKind that tells the
    // serializer the shape of the value.
    val ATTRIBUTEDEFINITIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("AttributeDefinitions"))
    val BILLINGMODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("BillingMode"))
    val DELETIONPROTECTIONENABLED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("DeletionProtectionEnabled"))
    val GLOBALSECONDARYINDEXES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("GlobalSecondaryIndexes"))
    val KEYSCHEMA_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("KeySchema"))
    val LOCALSECONDARYINDEXES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("LocalSecondaryIndexes"))
    val ONDEMANDTHROUGHPUT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("OnDemandThroughput"))
    val PROVISIONEDTHROUGHPUT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ProvisionedThroughput"))
    val RESOURCEPOLICY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ResourcePolicy"))
    val SSESPECIFICATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("SSESpecification"))
    val STREAMSPECIFICATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("StreamSpecification"))
    val TABLECLASS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("TableClass"))
    val TABLENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("TableName"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Tags"))
    val WARMTHROUGHPUT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("WarmThroughput"))
    // Registers all fifteen field descriptors with the object descriptor that serializeStruct
    // receives below.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ATTRIBUTEDEFINITIONS_DESCRIPTOR)
        field(BILLINGMODE_DESCRIPTOR)
        field(DELETIONPROTECTIONENABLED_DESCRIPTOR)
        field(GLOBALSECONDARYINDEXES_DESCRIPTOR)
        field(KEYSCHEMA_DESCRIPTOR)
        field(LOCALSECONDARYINDEXES_DESCRIPTOR)
        field(ONDEMANDTHROUGHPUT_DESCRIPTOR)
        field(PROVISIONEDTHROUGHPUT_DESCRIPTOR)
        field(RESOURCEPOLICY_DESCRIPTOR)
        field(SSESPECIFICATION_DESCRIPTOR)
        field(STREAMSPECIFICATION_DESCRIPTOR)
        field(TABLECLASS_DESCRIPTOR)
        field(TABLENAME_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
        field(WARMTHROUGHPUT_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null property is skipped entirely, so its key is absent from the JSON. A non-null but
        // empty list still writes its key with an empty array.
        input.attributeDefinitions?.let {
            listField(ATTRIBUTEDEFINITIONS_DESCRIPTOR) {
                // asSdkSerializable pairs each element with its document serializer, which writes
                // the element as a nested object inside the array.
                for (el0 in it) {
                    serializeSdkSerializable(asSdkSerializable(el0, ::serializeAttributeDefinitionDocument))
                }
            }
        }
        // Strings such as the table name are written as-is, only when non-null.
        input.tableName?.let { field(TABLENAME_DESCRIPTOR, it) }
        input.keySchema?.let {
            listField(KEYSCHEMA_DESCRIPTOR) {
                for (el0 in it) {
                    serializeSdkSerializable(asSdkSerializable(el0, ::serializeKeySchemaElementDocument))
                }
            }
        }
        input.localSecondaryIndexes?.let {
            listField(LOCALSECONDARYINDEXES_DESCRIPTOR) {
                for (el0 in it) {
                    serializeSdkSerializable(asSdkSerializable(el0, ::serializeLocalSecondaryIndexDocument))
                }
            }
        }
        input.globalSecondaryIndexes?.let {
            listField(GLOBALSECONDARYINDEXES_DESCRIPTOR) {
                for (el0 in it) {
                    serializeSdkSerializable(asSdkSerializable(el0, ::serializeGlobalSecondaryIndexDocument))
                }
            }
        }
        // Enums are written through their value property rather than as the enum object itself.
        input.billingMode?.let { field(BILLINGMODE_DESCRIPTOR, it.value) }
        // Nested structures pass a function reference that the serializer calls to write the inner
        // object under this key.
        input.provisionedThroughput?.let { field(PROVISIONEDTHROUGHPUT_DESCRIPTOR, it, ::serializeProvisionedThroughputDocument) }
        input.streamSpecification?.let { field(STREAMSPECIFICATION_DESCRIPTOR, it, ::serializeStreamSpecificationDocument) }
        input.sseSpecification?.let { field(SSESPECIFICATION_DESCRIPTOR, it, ::serializeSseSpecificationDocument) }
        input.tags?.let {
            listField(TAGS_DESCRIPTOR) {
                for (el0 in it) {
                    serializeSdkSerializable(asSdkSerializable(el0, ::serializeTagDocument))
                }
            }
        }
        input.tableClass?.let { field(TABLECLASS_DESCRIPTOR, it.value) }
        // Only null is skipped, so an explicit false is still written.
        input.deletionProtectionEnabled?.let { field(DELETIONPROTECTIONENABLED_DESCRIPTOR, it) }
        input.warmThroughput?.let { field(WARMTHROUGHPUT_DESCRIPTOR, it, ::serializeWarmThroughputDocument) }
        input.resourcePolicy?.let { field(RESOURCEPOLICY_DESCRIPTOR, it) }
        input.onDemandThroughput?.let { field(ONDEMANDTHROUGHPUT_DESCRIPTOR, it, ::serializeOnDemandThroughputDocument) }
    }
    // The accumulated JSON is returned as bytes for HttpBody.fromBytes in the serializer class.
    return serializer.toByteArray()
}
