package aws.sdk.kotlin.services.dynamodb.example

import aws.sdk.kotlin.services.dynamodb.model.AttributeValue
import aws.sdk.kotlin.services.dynamodb.model.DynamoDbException
import aws.sdk.kotlin.services.dynamodb.model.PutItemRequest
import aws.sdk.kotlin.services.dynamodb.serde.PutItemOperationDeserializer
import aws.sdk.kotlin.services.dynamodb.serde.PutItemOperationSerializer
import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.HttpResponse
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import java.io.File

/**
 * Does the host's part for PutItem: builds the request from the arguments and prints the HTTP
 * request, then reads the given status and response body and prints the response or the exception.
 *
 * Arguments: TABLE STATUS RESPONSE_BODY_FILE [NAME=VALUE ...], each NAME=VALUE a string attribute.
 */
fun main(args: Array<String>) {
    // The three positional arguments are required. Any further arguments are optional, so an item
    // with no attributes is allowed.
    require(args.size >= 3) { "usage: TABLE STATUS RESPONSE_BODY_FILE [NAME=VALUE ...]" }
    val context = ExecutionContext()
    val input = PutItemRequest {
        tableName = args[0]
        // Each extra argument is split at its first '='. If an argument has no '=', the whole
        // string becomes both name and value, so "id" yields id=S("id"). A repeated name keeps its
        // last value.
        item = args.drop(3).associate { it.substringBefore('=') to AttributeValue.S(it.substringAfter('=')) }
    }
    val request = PutItemOperationSerializer().serialize(context, input)
    println("${request.method} ${request.url.path.encoded}")
    println("Content-Type: ${request.headers["Content-Type"]}")
    // bytes() may return null, and the template then prints the text "null".
    println(request.body.bytes()?.decodeToString())

    // The file is read once. The same bytes go into the HttpBody and are also passed directly to
    // deserialize.
    val payload = File(args[2]).readBytes()
    // A non-numeric STATUS makes toInt() throw NumberFormatException before any response is
    // parsed.
    val call = HttpCall(HttpResponse(HttpStatusCode(args[1].toInt()), Headers(), HttpBody.fromBytes(payload)))
    try {
        val response = PutItemOperationDeserializer().deserialize(context, call, payload)
        println("attributes: ${response.attributes}")
    } catch (e: DynamoDbException) {
        println("${e::class.simpleName}: ${e.message}")
    }
}
