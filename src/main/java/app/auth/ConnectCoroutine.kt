/*
 * Sends a JSON POST built the same way as the other request helpers. A new HttpRequestBuilder
 * takes the token argument as its URL, the client's deviceId and an auth token. It then gets a
 * ConnectRequest body with its type information and is executed through the client held by
 * KtorApiClient.
 */
package app.auth

import app.http.setAuthToken
import app.http.setDeviceId
import com.pelneno.shared.models.ConnectRequest
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.content.OutgoingContent
import io.ktor.http.contentType
import io.ktor.util.InternalAPI
import io.ktor.util.reflect.TypeInfo
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

@OptIn(InternalAPI::class, ExperimentalStdlibApi::class)
suspend fun connect(client: KtorApiClient, token: String, deviceId: String, serverAddress: String, autoReconnect: Boolean): Any? {
    val httpClient = client.client
    val requestBuilder = HttpRequestBuilder()
    requestBuilder.url(token)
    requestBuilder.setDeviceId(client.deviceId)
    // setDeviceId takes the client's deviceId, while the deviceId parameter is what goes to
    // setAuthToken.
    requestBuilder.setAuthToken(deviceId)
    requestBuilder.contentType(ContentType.Application.Json)
    // The server address and the reconnect flag travel only in the body, passed to ConnectRequest
    // in that order.
    val payload = ConnectRequest(serverAddress, autoReconnect)
    // OutgoingContent goes out as is; any other payload carries its type for serialization
    if ((payload as Any) is OutgoingContent) {
        requestBuilder.body = payload
        requestBuilder.bodyType = null
    } else {
        requestBuilder.body = payload
        val typeInfo = typeOf<ConnectRequest>()
        val javaType = typeInfo.javaType
        val kType = ConnectRequest::class
        requestBuilder.bodyType = TypeInfo(kType, javaType, typeInfo)
    }
    requestBuilder.method = HttpMethod.Post
    val result = HttpStatement(requestBuilder, httpClient)
    return result.execute()
}
