/*
 * Shared helpers for the serde tests. Both serializer output and expected text are parsed by Gson,
 * so JSON is compared as trees rather than strings; readers, request checks and error calls are
 * built over the runtime's JSON and HTTP types.
 */
package aws.sdk.kotlin.services.dynamodb.serde

import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.HttpResponse
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import kotlin.test.assertEquals

fun json(text: String): JsonElement = JsonParser.parseString(text)

/**
 * Uses a fresh JsonSerializer for each call, so each result holds one document.
 */
fun <T> written(input: T, serialize: (Serializer, T) -> Unit): JsonElement =
    json(JsonSerializer().also { serialize(it, input) }.toByteArray().decodeToString())

/**
 * A reader consumes its text once, so each read needs a new one.
 */
fun reader(text: String) = JsonDeserializer(text.encodeToByteArray())

fun assertJson(expected: String, actual: JsonElement) = assertEquals(json(expected), actual)

fun assertPostRequest(expectedBody: String, request: HttpRequestBuilder) {
    assertEquals("POST", request.method.name)
    assertEquals("/", request.url.path.encoded)
    assertEquals("application/x-amz-json-1.0", request.headers["content-type"])
    // bytes() is null for an empty body, so the !! fails when no body was set.
    assertJson(expectedBody, json(request.body.bytes()!!.decodeToString()))
}

/**
 * A null or empty payload becomes HttpBody.Empty.
 */
fun errorCall(status: Int, payload: String?, headers: Map<String, String> = emptyMap()) =
    HttpCall(HttpResponse(HttpStatusCode(status), Headers(headers), HttpBody.fromBytes(payload?.encodeToByteArray())))
