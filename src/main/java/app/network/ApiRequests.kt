/*
 * Wraps Ktor calls so that a non-2xx response becomes an IllegalStateException, through error(),
 * carrying the server's own text. It pulls a readable message out of a JSON or plain-text error
 * body, and it adds the device-id header to requests.
 */
package app.network

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject

/**
 * Runs one API call and returns its response when the status is 2xx. Any other status throws
 * with the server's own message (see [cleanApiMessage]) or "HTTP <code> <METHOD> <url>".
 */
suspend fun safeRequest(method: String, url: String, block: suspend () -> HttpResponse): HttpResponse {
    val response = block()
    // Only 200 to 299 pass, so a 304 throws just as a 404 does.
    if (response.status.value !in 200..299) {
        // A body that cannot be read counts as empty, which leads to the generic "HTTP <code>
        // <METHOD> <url>" text.
        val raw = runCatching { response.bodyAsText() }.getOrDefault("")
        error(raw.cleanApiMessage() ?: "HTTP ${response.status.value} $method $url")
    }
    return response
}

/**
 * The human text of an error body: `message` of a JSON object, else its `error` code; a plain-text
 * body as it is. Null for an empty body or an HTML page.
 */
fun String.cleanApiMessage(): String? {
    val text = trim()
    if (text.isEmpty() || text.startsWith("<")) return null
    // Text that is not JSON, or JSON that is not an object (an array, for example), is returned
    // whole.
    val json = runCatching { Json.parseToJsonElement(text).jsonObject }.getOrNull() ?: return text
    // For example, {"message":"","error":"rate_limited"} gives "rate_limited", and an object with
    // neither field gives null.
    return json.field("message") ?: json.field("error")
}

/**
 * Only primitives count: a nested object or array, blank text, or a JSON null (whose content is
 * "null") all yield null.
 */
private fun JsonObject.field(name: String): String? =
    (this[name] as? JsonPrimitive)?.content?.takeIf { it.isNotBlank() && it != "null" }

/** Sends the device id with the request, when there is one. */
fun HttpRequestBuilder.withDeviceId(id: String?) {
    if (!id.isNullOrBlank()) header("X-Device-Id", id)
}
