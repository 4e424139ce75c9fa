/*
 * Writes a GlobalTableGlobalSecondaryIndexSettingsUpdate as a structured object through the given
 * Serializer, naming each member by the JSON name in its field descriptor. Only non-null
 * properties are written, so an input with every property null produces an empty object.
 */
package aws.sdk.kotlin.services.dynamodb.serde

import aws.sdk.kotlin.services.dynamodb.model.GlobalTableGlobalSecondaryIndexSettingsUpdate
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeGlobalTableGlobalSecondaryIndexSettingsUpdateDocument(serializer: Serializer, input: GlobalTableGlobalSecondaryIndexSettingsUpdate) {
    val INDEXNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("IndexName"))
    val PROVISIONEDWRITECAPACITYAUTOSCALINGSETTINGSUPDATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ProvisionedWriteCapacityAutoScalingSettingsUpdate"))
    val PROVISIONEDWRITECAPACITYUNITS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("ProvisionedWriteCapacityUnits"))
    // All three descriptors are registered on the object descriptor, but a member appears in the
    // output only if the block below calls field for it. The descriptors are rebuilt on every
    // call.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(INDEXNAME_DESCRIPTOR)
        field(PROVISIONEDWRITECAPACITYAUTOSCALINGSETTINGSUPDATE_DESCRIPTOR)
        field(PROVISIONEDWRITECAPACITYUNITS_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.indexName?.let { field(INDEXNAME_DESCRIPTOR, it) }
        input.provisionedWriteCapacityUnits?.let { field(PROVISIONEDWRITECAPACITYUNITS_DESCRIPTOR, it) }
        // Passing serializeAutoScalingSettingsUpdateDocument as a function reference makes the
        // nested update come out as a nested object under its member name, rather than as a
        // scalar.
        input.provisionedWriteCapacityAutoScalingSettingsUpdate?.let { field(PROVISIONEDWRITECAPACITYAUTOSCALINGSETTINGSUPDATE_DESCRIPTOR, it, ::serializeAutoScalingSettingsUpdateDocument) }
    }
}
