/*
 * Turns one JSON object into an AttributeValue variant, recursing for lists and maps. Ten
 * descriptors register the variant keys; the struct loop builds a variant for each key it finds,
 * and nested L and M entries call this same function on the shared deserializer. A null list
 * element or map entry raises DeserializationException, as does an object with no keys at all.
 */
package aws.sdk.kotlin.services.dynamodb.serde

import aws.sdk.kotlin.services.dynamodb.model.AttributeValue
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.ElementIterator
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads one AttributeValue: the variant is named by the object's single key, and a key that names
 * no known variant gives SdkUnknown.
 */
internal fun deserializeAttributeValueDocument(deserializer: Deserializer): AttributeValue {
    // Stays null until a key is read; if more than one key appears, each overwrites it and the
    // last one wins.
    var value: AttributeValue? = null
    val B_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Blob, JsonSerialName("B"))
    val BOOL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("BOOL"))
    val BS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("BS"))
    val L_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("L"))
    val M_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("M"))
    val N_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("N"))
    val NS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("NS"))
    val NULL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("NULL"))
    val S_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("S"))
    val SS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("SS"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(B_DESCRIPTOR)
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

    // Local helper shared by BS, L, NS and SS: it collects elements in order and rejects a null
    // element with the list's name in the message, so a null inside SS reports 'SS'.
    fun <T> ElementIterator.elements(name: String, read: ElementIterator.() -> T): List<T> {
        val col0 = mutableListOf<T>()
        while (hasNextElement()) {
            if (!nextHasValue()) throw DeserializationException("Invalid server response, missing required field from '$name'.")
            col0.add(read())
        }
        return col0
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                B_DESCRIPTOR.index -> value = AttributeValue.B(deserializeByteArray())
                BOOL_DESCRIPTOR.index -> value = AttributeValue.Bool(deserializeBoolean())
                BS_DESCRIPTOR.index -> value = AttributeValue.Bs(deserializer.deserializeList(BS_DESCRIPTOR) { elements("BS") { deserializeByteArray() } })
                // Each element recurses into this function with the same deserializer, so nesting
                // follows the document; {"L":[{"S":"a"}]} gives an L holding one S.
                L_DESCRIPTOR.index -> value = AttributeValue.L(deserializer.deserializeList(L_DESCRIPTOR) { elements("L") { deserializeAttributeValueDocument(deserializer) } })
                // Keys keep their strings and each value recurses; a repeated key overwrites the
                // earlier entry in the mutable map.
                M_DESCRIPTOR.index -> value = AttributeValue.M(
                    deserializer.deserializeMap(M_DESCRIPTOR) {
                        val map0 = mutableMapOf<String, AttributeValue>()
                        while (hasNextEntry()) {
                            val k0 = key()
                            if (!nextHasValue()) throw DeserializationException("Invalid server response, missing required field from 'M'.")
                            map0[k0] = deserializeAttributeValueDocument(deserializer)
                        }
                        map0
                    },
                )
                // The number stays a string, so no numeric parsing or rounding happens here.
                N_DESCRIPTOR.index -> value = AttributeValue.N(deserializeString())
                NS_DESCRIPTOR.index -> value = AttributeValue.Ns(deserializer.deserializeList(NS_DESCRIPTOR) { elements("NS") { deserializeString() } })
                // The NULL flag is stored as read, so a false flag still yields the Null variant.
                NULL_DESCRIPTOR.index -> value = AttributeValue.Null(deserializeBoolean())
                S_DESCRIPTOR.index -> value = AttributeValue.S(deserializeString())
                SS_DESCRIPTOR.index -> value = AttributeValue.Ss(deserializer.deserializeList(SS_DESCRIPTOR) { elements("SS") { deserializeString() } })
                null -> break@loop
                else -> {
                    value = AttributeValue.SdkUnknown
                    skipValue()
                }
            }
        }
    }
    // An empty object {} leaves value null and ends here with an exception rather than returning a
    // default.
    return value ?: throw DeserializationException("Invalid server response, an AttributeValue holds no value.")
}
