/*
 * Writes a TransactGetItem as a struct with a single Get member. The nested object is handed to
 * serializeGetDocument, which writes its contents.
 */
package aws.sdk.kotlin.services.dynamodb.serde

import aws.sdk.kotlin.services.dynamodb.model.TransactGetItem
import aws.sdk.kotlin.services.dynamodb.transform.serializeGetDocument
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun serializeTransactGetItemDocument(serializer: Serializer, input: TransactGetItem) {
    val GET_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Get"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(GET_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // When get is null, nothing is written for it, so the output is an empty struct rather
        // than a Get key holding null.
        input.get?.let { field(GET_DESCRIPTOR, it, ::serializeGetDocument) }
    }
}
