// Stand-in for the runtime package aws.smithy.kotlin.runtime.serde.json that the project imports, written from the project's calls.
package aws.smithy.kotlin.runtime.serde.json

import aws.smithy.kotlin.runtime.serde.FieldTrait
import aws.smithy.kotlin.runtime.serde.ListSerializer
import aws.smithy.kotlin.runtime.serde.MapSerializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkSerializable
import aws.smithy.kotlin.runtime.serde.SerializationException
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.StructSerializer
import com.google.gson.stream.JsonWriter
import java.io.StringWriter
import java.util.Base64

class JsonSerialName(val name: String) : FieldTrait

internal val SdkFieldDescriptor.serialName: String
    get() = traits.filterIsInstance<JsonSerialName>().firstOrNull()?.name
        ?: throw SerializationException("descriptor of kind $kind has no JSON name")

/**
 * Writes one JSON document through Gson's JsonWriter; nested structs, lists and maps write into the
 * same document, and blobs are written as base64 strings.
 */
class JsonSerializer : Serializer, StructSerializer, ListSerializer, MapSerializer {
    private val buffer = StringWriter()
    private val writer = JsonWriter(buffer)

    fun toByteArray(): ByteArray {
        writer.flush()
        return buffer.toString().encodeToByteArray()
    }

    override fun beginStruct(descriptor: SdkFieldDescriptor): StructSerializer = apply { writer.beginObject() }
    override fun beginList(descriptor: SdkFieldDescriptor): ListSerializer = apply { writer.beginArray() }
    override fun beginMap(descriptor: SdkFieldDescriptor): MapSerializer = apply { writer.beginObject() }

    private fun name(descriptor: SdkFieldDescriptor): JsonWriter = writer.name(descriptor.serialName)

    override fun field(descriptor: SdkFieldDescriptor, value: String) { name(descriptor).value(value) }
    override fun field(descriptor: SdkFieldDescriptor, value: Int) { name(descriptor).value(value.toLong()) }
    override fun field(descriptor: SdkFieldDescriptor, value: Long) { name(descriptor).value(value) }
    // Gson's JsonWriter rejects NaN and infinite doubles unless it is lenient, so this stub throws
    // on them; smithy-kotlin's JsonSerializer writes them as the strings NaN, Infinity and
    // -Infinity.
    override fun field(descriptor: SdkFieldDescriptor, value: Double) { name(descriptor).value(value) }
    override fun field(descriptor: SdkFieldDescriptor, value: Boolean) { name(descriptor).value(value) }
    override fun field(descriptor: SdkFieldDescriptor, value: ByteArray) { field(descriptor, Base64.getEncoder().encodeToString(value)) }

    override fun field(descriptor: SdkFieldDescriptor, value: SdkSerializable) {
        name(descriptor)
        value.serialize(this)
    }

    override fun listField(descriptor: SdkFieldDescriptor, block: ListSerializer.() -> Unit) {
        name(descriptor)
        beginList(descriptor).apply(block).endList()
    }

    override fun mapField(descriptor: SdkFieldDescriptor, block: MapSerializer.() -> Unit) {
        name(descriptor)
        beginMap(descriptor).apply(block).endMap()
    }

    override fun endStruct() { writer.endObject() }

    override fun serializeString(value: String) { writer.value(value) }
    override fun serializeByteArray(value: ByteArray) { writer.value(Base64.getEncoder().encodeToString(value)) }
    override fun serializeSdkSerializable(value: SdkSerializable) = value.serialize(this)
    override fun endList() { writer.endArray() }

    override fun entry(key: String, value: String?) {
        writer.name(key)
        if (value == null) writer.nullValue() else writer.value(value)
    }

    override fun entry(key: String, value: SdkSerializable?) {
        writer.name(key)
        if (value == null) writer.nullValue() else value.serialize(this)
    }

    override fun endMap() { writer.endObject() }
}
