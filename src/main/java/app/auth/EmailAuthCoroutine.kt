/*
 * Builds and sends email and Google sign-in requests through the Ktor client held by
 * KtorApiClient. Every function starts a fresh HttpRequestBuilder, uses the token argument as the
 * URL and passes the client's deviceId to setDeviceId. It then runs the request as an
 * HttpStatement and returns the response. The emailAuthVariant functions other than
 * emailAuthVariant9 send no body and no content type, and each passes input to setAuthToken.
 * googleSignIn, emailRequest and emailAuthVariant9 send a JSON model and set no auth token.
 * Nothing is shared between calls except the client.
 */
package app.auth

import app.http.setAuthToken
import app.http.setDeviceId
import com.pelneno.shared.network.EmailRequest
import com.pelneno.shared.network.GoogleSignInRequest
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.content.OutgoingContent
import io.ktor.http.contentType
import io.ktor.util.InternalAPI
import io.ktor.util.reflect.TypeInfo
import java.util.Locale
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * DELETE with no body. input may be null and is handed to setAuthToken without any check here.
 */
suspend fun emailAuthVariant0(client: KtorApiClient, token: String, input: String?): Any? {
    val httpClient = client.client
    val requestBuilder = HttpRequestBuilder()
    requestBuilder.url(token)
    requestBuilder.setDeviceId(client.deviceId)
    requestBuilder.setAuthToken(input)
    requestBuilder.method = HttpMethod.Delete
    return HttpStatement(requestBuilder, httpClient).execute()
}

/**
 * POST with no body and no content type, so the only data beyond the URL is what setDeviceId and
 * setAuthToken add.
 */
suspend fun emailAuthVariant1(client: KtorApiClient, token: String, input: String?): Any? {
    val httpClient = client.client
    val requestBuilder = HttpRequestBuilder()
    requestBuilder.url(token)
    requestBuilder.setDeviceId(client.deviceId)
    requestBuilder.setAuthToken(input)
    requestBuilder.method = HttpMethod.Post
    return HttpStatement(requestBuilder, httpClient).execute()
}

/**
 * GET with no body. emailAuthVariant3 and emailAuthVariant5 build the same request, so only the
 * URL passed in tells the three apart.
 */
suspend fun emailAuthVariant2(client: KtorApiClient, token: String, input: String?): Any? {
    val httpClient = client.client
    val requestBuilder = HttpRequestBuilder()
    requestBuilder.url(token)
    requestBuilder.setDeviceId(client.deviceId)
    requestBuilder.setAuthToken(input)
    requestBuilder.method = HttpMethod.Get
    return HttpStatement(requestBuilder, httpClient).execute()
}

suspend fun emailAuthVariant3(client: KtorApiClient, token: String, input: String?): Any? {
    val httpClient = client.client
    val requestBuilder = HttpRequestBuilder()
    requestBuilder.url(token)
    requestBuilder.setDeviceId(client.deviceId)
    requestBuilder.setAuthToken(input)
    requestBuilder.method = HttpMethod.Get
    return HttpStatement(requestBuilder, httpClient).execute()
}

/**
 * POST with no body, built the same way as emailAuthVariant1.
 */
suspend fun emailAuthVariant4(client: KtorApiClient, token: String, input: String?): Any? {
    val httpClient = client.client
    val requestBuilder = HttpRequestBuilder()
    requestBuilder.url(token)
    requestBuilder.setDeviceId(client.deviceId)
    requestBuilder.setAuthToken(input)
    requestBuilder.method = HttpMethod.Post
    return HttpStatement(requestBuilder, httpClient).execute()
}

suspend fun emailAuthVariant5(client: KtorApiClient, token: String, input: String?): Any? {
    val httpClient = client.client
    val requestBuilder = HttpRequestBuilder()
    requestBuilder.url(token)
    requestBuilder.setDeviceId(client.deviceId)
    requestBuilder.setAuthToken(input)
    requestBuilder.method = HttpMethod.Get
    return HttpStatement(requestBuilder, httpClient).execute()
}

/**
 * The input string goes into GoogleSignInRequest unchanged, without the trimming and lowercasing
 * applied for EmailRequest, and no auth token is set.
 */
@OptIn(InternalAPI::class, ExperimentalStdlibApi::class)
suspend fun googleSignIn(client: KtorApiClient, token: String, input: String): Any? {
    val httpClient = client.client
    val requestBuilder = HttpRequestBuilder()
    requestBuilder.url(token)
    requestBuilder.setDeviceId(client.deviceId)
    requestBuilder.contentType(ContentType.Application.Json)
    val payload = GoogleSignInRequest(input)
    // OutgoingContent goes out as is; any other payload carries its type for serialization
    if ((payload as Any) is OutgoingContent) {
        requestBuilder.body = payload
        requestBuilder.bodyType = null
    } else {
        requestBuilder.body = payload
        val typeInfo = typeOf<GoogleSignInRequest>()
        val javaType = typeInfo.javaType
        val kType = GoogleSignInRequest::class
        requestBuilder.bodyType = TypeInfo(kType, javaType, typeInfo)
    }
    requestBuilder.method = HttpMethod.Post
    return HttpStatement(requestBuilder, httpClient).execute()
}

/**
 * DELETE with no body, built the same way as emailAuthVariant0.
 */
suspend fun emailAuthVariant7(client: KtorApiClient, token: String, input: String?): Any? {
    val httpClient = client.client
    val requestBuilder = HttpRequestBuilder()
    requestBuilder.url(token)
    requestBuilder.setDeviceId(client.deviceId)
    requestBuilder.setAuthToken(input)
    requestBuilder.method = HttpMethod.Delete
    return HttpStatement(requestBuilder, httpClient).execute()
}

/**
 * There is no setAuthToken call here, so the request carries only the device id and the JSON body.
 */
@OptIn(InternalAPI::class, ExperimentalStdlibApi::class)
suspend fun emailRequest(client: KtorApiClient, token: String, input: String): Any? {
    val httpClient = client.client
    val requestBuilder = HttpRequestBuilder()
    requestBuilder.url(token)
    requestBuilder.setDeviceId(client.deviceId)
    requestBuilder.contentType(ContentType.Application.Json)
    val payload = EmailRequest(input.trim().lowercase(Locale.ROOT))
    if ((payload as Any) is OutgoingContent) {
        requestBuilder.body = payload
        requestBuilder.bodyType = null
    } else {
        requestBuilder.body = payload
        val typeInfo = typeOf<EmailRequest>()
        val javaType = typeInfo.javaType
        val kType = EmailRequest::class
        requestBuilder.bodyType = TypeInfo(kType, javaType, typeInfo)
    }
    // The method is set last, since nothing is sent until execute() runs the statement.
    requestBuilder.method = HttpMethod.Post
    return HttpStatement(requestBuilder, httpClient).execute()
}

/**
 * Builds the same request as emailRequest, including the trim and lowercase of input, so only the
 * URL passed in tells the two apart.
 */
@OptIn(InternalAPI::class, ExperimentalStdlibApi::class)
suspend fun emailAuthVariant9(client: KtorApiClient, token: String, input: String): Any? {
    val httpClient = client.client
    val requestBuilder = HttpRequestBuilder()
    requestBuilder.url(token)
    requestBuilder.setDeviceId(client.deviceId)
    requestBuilder.contentType(ContentType.Application.Json)
    val payload = EmailRequest(input.trim().lowercase(Locale.ROOT))
    if ((payload as Any) is OutgoingContent) {
        requestBuilder.body = payload
        requestBuilder.bodyType = null
    } else {
        requestBuilder.body = payload
        val typeInfo = typeOf<EmailRequest>()
        val javaType = typeInfo.javaType
        val kType = EmailRequest::class
        requestBuilder.bodyType = TypeInfo(kType, javaType, typeInfo)
    }
    requestBuilder.method = HttpMethod.Post
    return HttpStatement(requestBuilder, httpClient).execute()
}

/**
 * Unlike the other emailAuthVariant functions, input is non-null here. It goes to setAuthToken on
 * a POST with no body.
 */
suspend fun emailAuthVariant10(client: KtorApiClient, token: String, input: String): Any? {
    val httpClient = client.client
    val requestBuilder = HttpRequestBuilder()
    requestBuilder.url(token)
    requestBuilder.setDeviceId(client.deviceId)
    requestBuilder.setAuthToken(input)
    requestBuilder.method = HttpMethod.Post
    return HttpStatement(requestBuilder, httpClient).execute()
}
