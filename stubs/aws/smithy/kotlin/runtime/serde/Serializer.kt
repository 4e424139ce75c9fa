// Stand-in for the runtime package aws.smithy.kotlin.runtime.serde that the project imports, written from the project's calls.
package aws.smithy.kotlin.runtime.serde

interface SdkSerializable {
    fun serialize(serializer: Serializer)
}

interface Serializer {
    fun beginStruct(descriptor: SdkFieldDescriptor): StructSerializer
    fun beginList(descriptor: SdkFieldDescriptor): ListSerializer
    fun beginMap(descriptor: SdkFieldDescriptor): MapSerializer
}

/**
 * Only these field kinds exist here; smithy-kotlin's StructSerializer also writes floats, shorts,
 * timestamps and explicit nulls, and its list and map serializers likewise take numbers and
 * booleans.
 */
interface StructSerializer {
    fun field(descriptor: SdkFieldDescriptor, value: String)
    fun field(descriptor: SdkFieldDescriptor, value: Int)
    fun field(descriptor: SdkFieldDescriptor, value: Long)
    fun field(descriptor: SdkFieldDescriptor, value: Double)
    fun field(descriptor: SdkFieldDescriptor, value: Boolean)
    fun field(descriptor: SdkFieldDescriptor, value: ByteArray)
    fun field(descriptor: SdkFieldDescriptor, value: SdkSerializable)
    fun listField(descriptor: SdkFieldDescriptor, block: ListSerializer.() -> Unit)
    fun mapField(descriptor: SdkFieldDescriptor, block: MapSerializer.() -> Unit)
    fun endStruct()
}

interface ListSerializer {
    fun serializeString(value: String)
    fun serializeByteArray(value: ByteArray)
    fun serializeSdkSerializable(value: SdkSerializable)
    fun endList()
}

interface MapSerializer {
    fun entry(key: String, value: String?)
    fun entry(key: String, value: SdkSerializable?)
    fun endMap()
}

inline fun Serializer.serializeStruct(descriptor: SdkFieldDescriptor, block: StructSerializer.() -> Unit) {
    beginStruct(descriptor).apply(block).endStruct()
}

inline fun Serializer.serializeMap(descriptor: SdkFieldDescriptor, block: MapSerializer.() -> Unit) {
    beginMap(descriptor).apply(block).endMap()
}

fun <T> asSdkSerializable(input: T, serializeFn: (Serializer, T) -> Unit): SdkSerializable = object : SdkSerializable {
    override fun serialize(serializer: Serializer) = serializeFn(serializer, input)
}

@JvmName("toSdkSerializable")
fun <T> T.asSdkSerializable(serializeFn: (Serializer, T) -> Unit): SdkSerializable = asSdkSerializable(this, serializeFn)

fun <T> StructSerializer.field(descriptor: SdkFieldDescriptor, input: T, serializeFn: (Serializer, T) -> Unit) {
    field(descriptor, asSdkSerializable(input, serializeFn))
}
