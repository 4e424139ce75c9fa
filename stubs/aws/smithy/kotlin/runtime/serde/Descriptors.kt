// Stand-in for the runtime package aws.smithy.kotlin.runtime.serde that the project imports, written from the project's calls.
package aws.smithy.kotlin.runtime.serde

enum class SerialKind { Blob, Boolean, Double, Enum, Integer, List, Long, Map, String, Struct, Timestamp }

interface FieldTrait

/**
 * One member of a document; its index is the position given to it by [SdkObjectDescriptor.build],
 * and a descriptor that no object registers keeps an index that no key is matched to.
 */
open class SdkFieldDescriptor(val kind: SerialKind, vararg traits: FieldTrait) {
    val traits: List<FieldTrait> = traits.toList()
    var index: Int = UNREGISTERED
        internal set

    internal companion object {
        const val UNREGISTERED = -2
    }
}

class SdkObjectDescriptor private constructor(val fields: List<SdkFieldDescriptor>) : SdkFieldDescriptor(SerialKind.Struct) {
    class Builder {
        internal val fields = mutableListOf<SdkFieldDescriptor>()

        fun field(descriptor: SdkFieldDescriptor) {
            descriptor.index = fields.size
            fields.add(descriptor)
        }
    }

    companion object {
        fun build(block: Builder.() -> Unit): SdkObjectDescriptor = SdkObjectDescriptor(Builder().apply(block).fields)
    }
}

class SerializationException(message: String?, cause: Throwable? = null) : RuntimeException(message, cause)

class DeserializationException(message: String?, cause: Throwable? = null) : RuntimeException(message, cause)
