// Stand-in for the runtime package aws.smithy.kotlin.runtime.http that the project imports, written from the project's calls.
package aws.smithy.kotlin.runtime.http

enum class HttpMethod { POST }

data class HttpStatusCode(val value: Int)

fun HttpStatusCode.isSuccess(): Boolean = value in 200..299

/** Header names compare without regard to case. */
open class Headers(entries: Map<String, String> = emptyMap()) {
    protected val values = sortedMapOf<String, String>(String.CASE_INSENSITIVE_ORDER).apply { putAll(entries) }

    operator fun get(name: String): String? = values[name]
}

class HeadersBuilder : Headers() {
    fun setMissing(name: String, value: String) {
        values.putIfAbsent(name, value)
    }
}

sealed class HttpBody {
    open fun bytes(): ByteArray? = null

    object Empty : HttpBody()

    class Bytes(private val content: ByteArray) : HttpBody() {
        override fun bytes(): ByteArray = content
    }

    companion object {
        fun fromBytes(bytes: ByteArray?): HttpBody = if (bytes == null || bytes.isEmpty()) Empty else Bytes(bytes)
    }
}

class HttpResponse(val status: HttpStatusCode, val headers: Headers, val body: HttpBody)

/**
 * Carries only the response; smithy-kotlin's HttpCall also holds the request and timing.
 */
data class HttpCall(val response: HttpResponse)
