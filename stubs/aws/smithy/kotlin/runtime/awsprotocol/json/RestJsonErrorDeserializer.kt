// Stand-in for the runtime package aws.smithy.kotlin.runtime.awsprotocol.json that the project imports, written from the project's calls.
package aws.smithy.kotlin.runtime.awsprotocol.json

import aws.smithy.kotlin.runtime.awsprotocol.ErrorDetails
import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads the error envelope: the code from the X-Amzn-ErrorType header, else from the body's
 * `__type` or `code`, cut to the part after `#` and before `:`; the message from `message`,
 * `Message` or `errorMessage`. A body that is not a JSON object fails.
 */
object RestJsonErrorDeserializer {
    fun deserialize(headers: Headers, payload: ByteArray?): ErrorDetails {
        var code = headers["X-Amzn-ErrorType"]
        var message: String? = null
        if (payload != null && payload.isNotEmpty()) {
            val codeNames = listOf("__type", "code").map { SdkFieldDescriptor(SerialKind.String, JsonSerialName(it)) }
            val messageNames = listOf("message", "Message", "errorMessage").map { SdkFieldDescriptor(SerialKind.String, JsonSerialName(it)) }
            val envelope = SdkObjectDescriptor.build { (codeNames + messageNames).forEach { field(it) } }
            var bodyCode: String? = null
            JsonDeserializer(payload).deserializeStruct(envelope) {
                while (true) {
                    val index = findNextFieldIndex() ?: break
                    when {
                        codeNames.any { it.index == index } -> bodyCode = bodyCode ?: deserializeString()
                        messageNames.any { it.index == index } -> message = message ?: deserializeString()
                        else -> skipValue()
                    }
                }
            }
            code = code ?: bodyCode
        }
        return ErrorDetails(code?.substringAfter('#')?.substringBefore(':'), message)
    }
}
