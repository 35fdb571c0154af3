// Stand-in for the request-defaults helper of ReserveChannelLambda's mode 1 (outside code): adds the default headers.
package http

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header

fun HttpRequestBuilder.applyDefaults(defaults: Map<String, String>) = defaults.forEach { (name, value) -> header(name, value) }
