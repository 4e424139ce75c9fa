// Stand-in for the runtime package aws.smithy.kotlin.runtime.serde.json that the project imports, written from the project's calls.
package aws.smithy.kotlin.runtime.serde.json

import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.ElementIterator
import aws.smithy.kotlin.runtime.serde.EntryIterator
import aws.smithy.kotlin.runtime.serde.FieldIterator
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.time.Instant
import aws.smithy.kotlin.runtime.time.TimestampFormat
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import java.math.BigDecimal
import java.util.Base64

/**
 * Reads one JSON document through Gson's JsonReader. Nested documents are read from the same
 * reader; each struct being read keeps its descriptor on a stack so that its keys are matched
 * against its own members.
 */
class JsonDeserializer(payload: ByteArray) : Deserializer, FieldIterator, ElementIterator, EntryIterator {
    private val reader = JsonReader(payload.inputStream().reader())
    private val structs = ArrayDeque<SdkObjectDescriptor>()

    override fun deserializeStruct(descriptor: SdkObjectDescriptor): FieldIterator = apply {
        reader.beginObject()
        structs.addLast(descriptor)
    }

    override fun deserializeList(descriptor: SdkFieldDescriptor): ElementIterator = apply { reader.beginArray() }
    override fun deserializeMap(descriptor: SdkFieldDescriptor): EntryIterator = apply { reader.beginObject() }

    override fun findNextFieldIndex(): Int? {
        while (reader.hasNext()) {
            val name = reader.nextName()
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull()
                continue
            }
            return structs.last().fields.firstOrNull { it.serialName == name }?.index ?: UNKNOWN_FIELD
        }
        reader.endObject()
        structs.removeLast()
        return null
    }

    override fun skipValue() = reader.skipValue()

    override fun hasNextElement(): Boolean = reader.hasNext().also { if (!it) reader.endArray() }
    override fun hasNextEntry(): Boolean = reader.hasNext().also { if (!it) reader.endObject() }
    override fun key(): String = reader.nextName()
    override fun nextHasValue(): Boolean = reader.peek() != JsonToken.NULL

    override fun deserializeNull(): Nothing? {
        reader.nextNull()
        return null
    }

    override fun deserializeString(): String = reader.nextString()
    override fun deserializeInt(): Int = reader.nextInt()
    override fun deserializeLong(): Long = reader.nextLong()
    override fun deserializeDouble(): Double = reader.nextDouble()
    override fun deserializeBoolean(): Boolean = reader.nextBoolean()

    override fun deserializeByteArray(): ByteArray = try {
        Base64.getDecoder().decode(reader.nextString())
    } catch (ex: IllegalArgumentException) {
        throw DeserializationException("invalid base64 blob", ex)
    }

    /**
     * The format argument is ignored and the text is always read as decimal epoch seconds;
     * smithy-kotlin's JSON deserializer also reads other formats such as ISO 8601 strings.
     */
    override fun deserializeInstant(format: TimestampFormat): Instant {
        val seconds = BigDecimal(reader.nextString())
        val whole = seconds.setScale(0, java.math.RoundingMode.FLOOR)
        return Instant(whole.longValueExact(), seconds.subtract(whole).movePointRight(9).toInt())
    }

    private companion object {
        const val UNKNOWN_FIELD = -1
    }
}
