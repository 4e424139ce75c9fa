/*
 * Writes a DynamoDB AttributeValue into a Serializer as a struct that holds the one field matching
 * its variant, keyed by the JSON names S, N, B, SS, NS, BS, M, L, NULL or BOOL. Each call builds
 * the field descriptors, registers them in an object descriptor, and then serializeStruct writes
 * the branch chosen by the value's type. Values nested in M and L go back through this same
 * function, so the recursion is as deep as the value. An SdkUnknown variant throws
 * SerializationException and writes nothing.
 */
package aws.sdk.kotlin.services.dynamodb.serde

import aws.sdk.kotlin.services.dynamodb.model.AttributeValue
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.SerializationException
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.serializeStruct

public fun serializeAttributeValueDocument(serializer: Serializer, input: AttributeValue) {
    val B_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Blob, aws.smithy.kotlin.runtime.serde.json.JsonSerialName("B"))
val BOOL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, aws.smithy.kotlin.runtime.serde.json.JsonSerialName("BOOL"))
val BS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, aws.smithy.kotlin.runtime.serde.json.JsonSerialName("BS"))
val L_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, aws.smithy.kotlin.runtime.serde.json.JsonSerialName("L"))
val M_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, aws.smithy.kotlin.runtime.serde.json.JsonSerialName("M"))
// N is declared with SerialKind.String, so a number is written as a JSON string, not a JSON
// number. NS elements are written with serializeString for the same reason.
val N_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, aws.smithy.kotlin.runtime.serde.json.JsonSerialName("N"))
val NS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, aws.smithy.kotlin.runtime.serde.json.JsonSerialName("NS"))
val NULL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, aws.smithy.kotlin.runtime.serde.json.JsonSerialName("NULL"))
val S_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, aws.smithy.kotlin.runtime.serde.json.JsonSerialName("S"))
val SS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, aws.smithy.kotlin.runtime.serde.json.JsonSerialName("SS"))
// Every descriptor used in the when branches below has to be registered here, because this object
// descriptor is what serializeStruct is given.
val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {field(B_DESCRIPTOR)
field(BOOL_DESCRIPTOR)
field(BS_DESCRIPTOR)
field(L_DESCRIPTOR)
field(M_DESCRIPTOR)
field(N_DESCRIPTOR)
field(NS_DESCRIPTOR)
field(NULL_DESCRIPTOR)
field(S_DESCRIPTOR)
field(SS_DESCRIPTOR)
}
serializer.serializeStruct(OBJ_DESCRIPTOR) {
    when (input) {
        is AttributeValue.S -> {field(S_DESCRIPTOR, input.value)}
		is AttributeValue.N -> {field(N_DESCRIPTOR, input.value)}
		is AttributeValue.B -> {field(B_DESCRIPTOR, input.value)}
		is AttributeValue.Ss -> {listField(SS_DESCRIPTOR) {for (el0 in input.value) {
    serializeString(el0)
}
}
}
		is AttributeValue.Ns -> {listField(NS_DESCRIPTOR) {for (el0 in input.value) {
    serializeString(el0)
}
}
}
		is AttributeValue.Bs -> {listField(BS_DESCRIPTOR) {for (el0 in input.value) {
    serializeByteArray(el0)
}
}
}
		is AttributeValue.M -> {mapField(M_DESCRIPTOR) {for ((key, value) in input.value) {
    // Each map value is wrapped with asSdkSerializable around this function, so an entry such as
    // "a" to M(...) nests one more struct under the key "a".
    entry(key, value.asSdkSerializable(::serializeAttributeValueDocument))
}
}
}
		is AttributeValue.L -> {listField(L_DESCRIPTOR) {for (el0 in input.value) {
    // List elements recurse the same way, so each element becomes its own one-field struct inside
    // the L array.
    serializeSdkSerializable(el0.asSdkSerializable(::serializeAttributeValueDocument))
}
}
}
		is AttributeValue.Null -> {field(NULL_DESCRIPTOR, input.value)}
		is AttributeValue.Bool -> {field(BOOL_DESCRIPTOR, input.value)}
		is AttributeValue.SdkUnknown -> {throw SerializationException("Cannot serialize SdkUnknown")
}
    }
}

}
