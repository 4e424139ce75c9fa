/*
 * Round-trips DynamoDB AttributeValue JSON through deserializeAttributeValueDocument and
 * serializeAttributeValueDocument. One document holds every variant, including nested L and M. It
 * is read, checked member by member, then written back and compared with the source JSON. Other
 * tests cover an unrecognized variant key, and nulls where a value is required, which must fail.
 */
package aws.sdk.kotlin.services.dynamodb.serde

import aws.sdk.kotlin.services.dynamodb.model.AttributeValue
import aws.sdk.kotlin.services.dynamodb.model.B
import aws.sdk.kotlin.services.dynamodb.model.M
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.SerializationException
import kotlin.test.Test
import kotlin.test.assertContentEquals
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertSame

class AttributeValueDocumentTest {
    /**
     * A single M wraps one member per variant, and l nests an M holding an L, so recursion through
     * both container kinds is exercised.
     */
    private val everyVariant = """
        {"M": {
          "s": {"S": "text"}, "n": {"N": "1.50"}, "b": {"B": "AQID"},
          "ss": {"SS": ["a", "b"]}, "ns": {"NS": ["1", "2"]}, "bs": {"BS": ["AQ==", "Ag=="]},
          "nul": {"NULL": true}, "bool": {"BOOL": false},
          "l": {"L": [{"S": "x"}, {"M": {"deep": {"L": [{"N": "7"}]}}}]}
        }}
    """

    @Test
    fun everyVariantIsWrittenAndReadBack() {
        val value = deserializeAttributeValueDocument(reader(everyVariant))
        val map = value.M
        assertEquals(AttributeValue.S("text"), map["s"])
        // N keeps the number as text, so 1.50 is not normalized to 1.5.
        assertEquals(AttributeValue.N("1.50"), map["n"])
        // Binary values are compared with assertContentEquals, because ByteArray equals compares
        // references, not bytes.
        assertContentEquals(byteArrayOf(1, 2, 3), map.getValue("b").B)
        assertEquals(AttributeValue.Ss(listOf("a", "b")), map["ss"])
        assertEquals(AttributeValue.Ns(listOf("1", "2")), map["ns"])
        // Each BS element must hold exactly one byte, since single() throws otherwise, and the
        // bytes are compared as Ints.
        assertContentEquals(listOf(1, 2), (map["bs"] as AttributeValue.Bs).value.map { it.single().toInt() })
        assertEquals(AttributeValue.Null(true), map["nul"])
        assertEquals(AttributeValue.Bool(false), map["bool"])
        assertEquals(
            AttributeValue.L(listOf(AttributeValue.S("x"), AttributeValue.M(mapOf("deep" to AttributeValue.L(listOf(AttributeValue.N("7"))))))),
            map["l"],
        )

        // Writing the read value back must reproduce the source document, so the serializer
        // mirrors the deserializer for every variant.
        assertJson(everyVariant, written(value, ::serializeAttributeValueDocument))
    }

    @Test
    fun unknownVariantIsReadAsSdkUnknownAndRefusedOnWriting() {
        // A key that is not a known variant, here VECTOR, yields the SdkUnknown singleton, checked
        // by identity with assertSame.
        assertSame(AttributeValue.SdkUnknown, deserializeAttributeValueDocument(reader("""{"VECTOR": [1, 2]}""")))
        // Writing SdkUnknown must throw SerializationException instead of producing JSON.
        assertFailsWith<SerializationException> { written(AttributeValue.SdkUnknown, ::serializeAttributeValueDocument) }
    }

    @Test
    fun nullElementsAndEmptyValuesAreRejected() {
        // A null inside L or M, or as the S value, must throw DeserializationException rather than
        // yield a value.
        assertFailsWith<DeserializationException> { deserializeAttributeValueDocument(reader("""{"L": [null]}""")) }
        assertFailsWith<DeserializationException> { deserializeAttributeValueDocument(reader("""{"M": {"k": null}}""")) }
        assertFailsWith<DeserializationException> { deserializeAttributeValueDocument(reader("""{"S": null}""")) }
    }
}
