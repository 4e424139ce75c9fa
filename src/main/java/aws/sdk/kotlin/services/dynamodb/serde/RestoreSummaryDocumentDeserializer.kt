/*
 * Reads a RestoreSummary from a JSON-style object. It maps the restore time, an in-progress flag,
 * and the source backup and table ARNs onto a builder, and skips unknown keys.
 */
package aws.sdk.kotlin.services.dynamodb.serde

import aws.sdk.kotlin.services.dynamodb.model.RestoreSummary
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

internal fun deserializeRestoreSummaryDocument(deserializer: Deserializer): RestoreSummary {
    val builder = RestoreSummary.Builder()
    val RESTOREDATETIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("RestoreDateTime"))
    val RESTOREINPROGRESS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("RestoreInProgress"))
    val SOURCEBACKUPARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("SourceBackupArn"))
    val SOURCETABLEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("SourceTableArn"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(RESTOREDATETIME_DESCRIPTOR)
        field(RESTOREINPROGRESS_DESCRIPTOR)
        field(SOURCEBACKUPARN_DESCRIPTOR)
        field(SOURCETABLEARN_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // RestoreDateTime is read as epoch seconds. For example, 86400 becomes one day
                // after the Unix epoch.
                RESTOREDATETIME_DESCRIPTOR.index -> builder.restoreDateTime = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                // The flag is read as a JSON boolean and stored as it is. When the key is absent,
                // the builder property is left unset rather than set to false.
                RESTOREINPROGRESS_DESCRIPTOR.index -> builder.restoreInProgress = deserializeBoolean()
                // Both ARNs are kept as raw strings, with no format check.
                SOURCEBACKUPARN_DESCRIPTOR.index -> builder.sourceBackupArn = deserializeString()
                SOURCETABLEARN_DESCRIPTOR.index -> builder.sourceTableArn = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
