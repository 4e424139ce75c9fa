// Stand-in for the runtime package aws.smithy.kotlin.runtime.http.request that the project imports, written from the project's calls.
package aws.smithy.kotlin.runtime.http.request

import aws.smithy.kotlin.runtime.http.HeadersBuilder
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod

class UrlPath {
    var encoded: String = ""
}

class UrlBuilder {
    val path = UrlPath()
}

class HttpRequestBuilder {
    var method: HttpMethod = HttpMethod.POST
    val url = UrlBuilder()
    var body: HttpBody = HttpBody.Empty
    val headers = HeadersBuilder()
}

fun HttpRequestBuilder.url(block: UrlBuilder.() -> Unit) {
    url.apply(block)
}
