/*
 * Builds and sends three JSON POST requests through the Ktor client held by KtorApiClient, one for
 * each request model. Each function starts a fresh HttpRequestBuilder and uses the token argument
 * as the URL. It passes the client's deviceId to setDeviceId, marks the body as JSON, attaches the
 * model with its type information, then runs the request as an HttpStatement and returns the
 * response. changePassword and olcRtcSession also pass identifier to setAuthToken, while
 * usernamePasswordRequest does not. No state is kept between calls beyond what KtorApiClient
 * holds.
 */
package app.auth

import app.http.setAuthToken
import app.http.setDeviceId
import com.pelneno.shared.network.ChangePasswordRequest
import com.pelneno.shared.network.OlcRtcSessionRequest
import com.pelneno.shared.network.UsernamePasswordRequest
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

/**
 * The identifier argument goes to setAuthToken, not into the body, and the body carries only the
 * new password wrapped in ChangePasswordRequest.
 */
@OptIn(InternalAPI::class, ExperimentalStdlibApi::class)
suspend fun changePassword(client: KtorApiClient, token: String, identifier: String, password: String): Any? {
    val httpClient = client.client
    val requestBuilder = HttpRequestBuilder()
    // The token argument is used as the request URL here and in every function of this file.
    requestBuilder.url(token)
    requestBuilder.setDeviceId(client.deviceId)
    requestBuilder.setAuthToken(identifier)
    requestBuilder.contentType(ContentType.Application.Json)
    val payload = ChangePasswordRequest(password)
    // OutgoingContent goes out as is; any other payload carries its type for serialization
    if ((payload as Any) is OutgoingContent) {
        requestBuilder.body = payload
        requestBuilder.bodyType = null
    } else {
        requestBuilder.body = payload
        // The full KType from typeOf keeps generic and nullability details. Together with its Java
        // type and class it forms the TypeInfo that a content converter uses to pick the
        // serializer for the body.
        val typeInfo = typeOf<ChangePasswordRequest>()
        val javaType = typeInfo.javaType
        val kType = ChangePasswordRequest::class
        requestBuilder.bodyType = TypeInfo(kType, javaType, typeInfo)
    }
    // Nothing is sent until execute() runs, because the builder only collects settings, so the
    // method can be set last.
    requestBuilder.method = HttpMethod.Post
    val result = HttpStatement(requestBuilder, httpClient)
    return result.execute()
}

@OptIn(InternalAPI::class, ExperimentalStdlibApi::class)
suspend fun usernamePasswordRequest(client: KtorApiClient, token: String, identifier: String, password: String): Any? {
    val httpClient = client.client
    val requestBuilder = HttpRequestBuilder()
    requestBuilder.url(token)
    requestBuilder.setDeviceId(client.deviceId)
    requestBuilder.contentType(ContentType.Application.Json)
    // An identifier containing '@' is sent as the email, otherwise as the username
    val payload = UsernamePasswordRequest(
        if (!identifier.contains("@", false)) identifier else null,
        if (!identifier.contains("@", false)) null else identifier,
        password
    )
    if ((payload as Any) is OutgoingContent) {
        requestBuilder.body = payload
        requestBuilder.bodyType = null
    } else {
        requestBuilder.body = payload
        val typeInfo = typeOf<UsernamePasswordRequest>()
        val javaType = typeInfo.javaType
        val kType = UsernamePasswordRequest::class
        requestBuilder.bodyType = TypeInfo(kType, javaType, typeInfo)
    }
    requestBuilder.method = HttpMethod.Post
    val result = HttpStatement(requestBuilder, httpClient)
    return result.execute()
}

@OptIn(InternalAPI::class, ExperimentalStdlibApi::class)
suspend fun olcRtcSession(client: KtorApiClient, token: String, identifier: String, password: String?): Any? {
    val httpClient = client.client
    val requestBuilder = HttpRequestBuilder()
    requestBuilder.url(token)
    requestBuilder.setDeviceId(client.deviceId)
    requestBuilder.setAuthToken(identifier)
    requestBuilder.contentType(ContentType.Application.Json)
    // A missing or blank value is sent as null
    val payload = OlcRtcSessionRequest(
        if (password == null || password.isBlank()) null else password
    )
    if ((payload as Any) is OutgoingContent) {
        requestBuilder.body = payload
        requestBuilder.bodyType = null
    } else {
        requestBuilder.body = payload
        val typeInfo = typeOf<OlcRtcSessionRequest>()
        val javaType = typeInfo.javaType
        val kType = OlcRtcSessionRequest::class
        requestBuilder.bodyType = TypeInfo(kType, javaType, typeInfo)
    }
    requestBuilder.method = HttpMethod.Post
    val result = HttpStatement(requestBuilder, httpClient)
    return result.execute()
}
