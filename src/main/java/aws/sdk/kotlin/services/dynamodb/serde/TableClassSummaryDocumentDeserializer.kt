/*
 * Reads one JSON object into a TableClassSummary by looping over its members and filling a
 * builder. Each member name is matched against the descriptors, known members go to the matching
 * builder property, and unknown members are skipped. Members absent from the JSON leave their
 * properties unset.
 */
package aws.sdk.kotlin.services.dynamodb.serde

import aws.sdk.kotlin.services.dynamodb.model.TableClass
import aws.sdk.kotlin.services.dynamodb.model.TableClassSummary
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

internal fun deserializeTableClassSummaryDocument(deserializer: Deserializer): TableClassSummary {
    val builder = TableClassSummary.Builder()
    val LASTUPDATEDATETIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("LastUpdateDateTime"))
    val TABLECLASS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("TableClass"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(LASTUPDATEDATETIME_DESCRIPTOR)
        field(TABLECLASS_DESCRIPTOR)
    }

    // Members may arrive in any order, because the when block matches on descriptor index, not on
    // position.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // The timestamp is expected as epoch seconds, a JSON number of seconds, not as a
                // date string.
                LASTUPDATEDATETIME_DESCRIPTOR.index -> builder.lastUpdateDateTime = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                // The enum arrives as a plain string and is converted by TableClass.fromValue.
                TABLECLASS_DESCRIPTOR.index -> builder.tableClass = TableClass.fromValue(deserializeString())
                // findNextFieldIndex returns null when the object has no more members, which ends
                // the loop. A name not registered in OBJ_DESCRIPTOR goes to else, and skipValue
                // steps over its whole value so that the next member can be read.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // correctErrors is applied only after every member has been read, and just before build.
    builder.correctErrors()
    return builder.build()
}
