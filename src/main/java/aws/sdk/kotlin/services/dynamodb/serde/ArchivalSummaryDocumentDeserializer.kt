/*
 * Reads an archival summary object from a JSON document: the field descriptors tie each JSON key
 * to an index, the loop assigns each matching value to the builder, and keys without a descriptor
 * are skipped. After the object ends, correctErrors runs and build returns the model.
 */
package aws.sdk.kotlin.services.dynamodb.serde

import aws.sdk.kotlin.services.dynamodb.model.ArchivalSummary
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

internal fun deserializeArchivalSummaryDocument(deserializer: Deserializer): ArchivalSummary {
    val builder = ArchivalSummary.Builder()
    val ARCHIVALBACKUPARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ArchivalBackupArn"))
    val ARCHIVALDATETIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("ArchivalDateTime"))
    val ARCHIVALREASON_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ArchivalReason"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ARCHIVALBACKUPARN_DESCRIPTOR)
        field(ARCHIVALDATETIME_DESCRIPTOR)
        field(ARCHIVALREASON_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                ARCHIVALBACKUPARN_DESCRIPTOR.index -> builder.archivalBackupArn = deserializeString()
                // The timestamp is read as epoch seconds, so 1.5 would mean one and a half seconds
                // after the epoch.
                ARCHIVALDATETIME_DESCRIPTOR.index -> builder.archivalDateTime = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                ARCHIVALREASON_DESCRIPTOR.index -> builder.archivalReason = deserializeString()
                // findNextFieldIndex returns null at the end of the object, which ends the loop; a
                // key with no descriptor goes to skipValue, so the reader stays in step with the
                // document.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
