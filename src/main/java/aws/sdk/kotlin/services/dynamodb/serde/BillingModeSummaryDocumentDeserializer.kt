/*
 * Parses a BillingModeSummary JSON object, converting the BillingMode string to its enum and the
 * update time from epoch seconds, and skips any key it does not recognize.
 */
package aws.sdk.kotlin.services.dynamodb.serde

import aws.sdk.kotlin.services.dynamodb.model.BillingMode
import aws.sdk.kotlin.services.dynamodb.model.BillingModeSummary
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

internal fun deserializeBillingModeSummaryDocument(deserializer: Deserializer): BillingModeSummary {
    val builder = BillingModeSummary.Builder()
    val BILLINGMODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("BillingMode"))
    val LASTUPDATETOPAYPERREQUESTDATETIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("LastUpdateToPayPerRequestDateTime"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(BILLINGMODE_DESCRIPTOR)
        field(LASTUPDATETOPAYPERREQUESTDATETIME_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // On the wire the value is a string; BillingMode.fromValue does the mapping, so
                // the descriptor's Enum kind only labels the field.
                BILLINGMODE_DESCRIPTOR.index -> builder.billingMode = BillingMode.fromValue(deserializeString())
                // The timestamp arrives as a number of seconds since the epoch, possibly
                // fractional; for example 90.5 becomes an instant 90 seconds and 500 milliseconds
                // after it.
                LASTUPDATETOPAYPERREQUESTDATETIME_DESCRIPTOR.index -> builder.lastUpdateToPayPerRequestDateTime = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
