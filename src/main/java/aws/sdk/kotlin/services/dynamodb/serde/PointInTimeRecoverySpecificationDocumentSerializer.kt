/*
 * Writes a PointInTimeRecoverySpecification as a two-field object. The enabled flag is written
 * unconditionally, while the recovery period is written only when it is non-null.
 */
package aws.sdk.kotlin.services.dynamodb.serde

import aws.sdk.kotlin.services.dynamodb.model.PointInTimeRecoverySpecification
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializePointInTimeRecoverySpecificationDocument(serializer: Serializer, input: PointInTimeRecoverySpecification) {
    val POINTINTIMERECOVERYENABLED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("PointInTimeRecoveryEnabled"))
    // The period is declared as an integer kind and is passed through unchanged, with no range
    // check here.
    val RECOVERYPERIODINDAYS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("RecoveryPeriodInDays"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(POINTINTIMERECOVERYENABLED_DESCRIPTOR)
        field(RECOVERYPERIODINDAYS_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        field(POINTINTIMERECOVERYENABLED_DESCRIPTOR, input.pointInTimeRecoveryEnabled)
        // A null period leaves the key out of the output instead of writing a null value.
        input.recoveryPeriodInDays?.let { field(RECOVERYPERIODINDAYS_DESCRIPTOR, it) }
    }
}
