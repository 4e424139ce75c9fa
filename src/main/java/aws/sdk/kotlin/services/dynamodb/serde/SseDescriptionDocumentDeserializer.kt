/*
 * Reads an SseDescription from a JSON-style object: an epoch-seconds timestamp, a key ARN string,
 * and two enums, SSEType and Status, each converted by its own fromValue. Keys can come in any
 * order, and unknown keys are skipped before the builder is finished.
 */
package aws.sdk.kotlin.services.dynamodb.serde

import aws.sdk.kotlin.services.dynamodb.model.SseDescription
import aws.sdk.kotlin.services.dynamodb.model.SseStatus
import aws.sdk.kotlin.services.dynamodb.model.SseType
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

internal fun deserializeSseDescriptionDocument(deserializer: Deserializer): SseDescription {
    val builder = SseDescription.Builder()
    val INACCESSIBLEENCRYPTIONDATETIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("InaccessibleEncryptionDateTime"))
    val KMSMASTERKEYARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("KMSMasterKeyArn"))
    val SSETYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("SSEType"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("Status"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(INACCESSIBLEENCRYPTIONDATETIME_DESCRIPTOR)
        field(KMSMASTERKEYARN_DESCRIPTOR)
        field(SSETYPE_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // InaccessibleEncryptionDateTime is numeric epoch seconds, so a value of 0 gives
                // the Unix epoch itself.
                INACCESSIBLEENCRYPTIONDATETIME_DESCRIPTOR.index -> builder.inaccessibleEncryptionDateTime = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                // The JSON key is KMSMasterKeyArn, with an uppercase KMS, while the builder
                // property is kmsMasterKeyArn.
                KMSMASTERKEYARN_DESCRIPTOR.index -> builder.kmsMasterKeyArn = deserializeString()
                // SSEType and Status use different enum types, SseType and SseStatus, even though
                // both are plain strings on the wire.
                SSETYPE_DESCRIPTOR.index -> builder.sseType = SseType.fromValue(deserializeString())
                STATUS_DESCRIPTOR.index -> builder.status = SseStatus.fromValue(deserializeString())
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
