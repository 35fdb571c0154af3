package app.auth

import app.logging.AppLog as ChameleonLogger
import app.network.cleanApiMessage
import app.network.safeRequest
import app.network.withDeviceId

import com.pelneno.shared.models.AuthSession
import com.pelneno.shared.models.ConnectRequest
import com.pelneno.shared.models.ConnectionConfig
import com.pelneno.shared.models.EmailCodeResponse
import com.pelneno.shared.models.OlcRtcSession
import com.pelneno.shared.models.PaymentInvoice
import com.pelneno.shared.models.ServerRegion
import com.pelneno.shared.models.SubscriptionPlan
import com.pelneno.shared.models.TelegramLinkResponse
import com.pelneno.shared.models.TelegramSignInStart
import com.pelneno.shared.models.UserProfile
import com.pelneno.shared.network.BuySubscriptionRequest
import com.pelneno.shared.network.ChangePasswordRequest
import com.pelneno.shared.network.EmailRequest
import com.pelneno.shared.network.EmailVerifyRequest
import com.pelneno.shared.network.LoginResponse
import com.pelneno.shared.network.OlcRtcSessionRequest
import com.pelneno.shared.network.SiteVerifyResponse
import com.pelneno.shared.network.TelegramPollRequest

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.serialization.kotlinx.json.json

import java.net.HttpURLConnection.HTTP_ACCEPTED

import kotlinx.serialization.json.Json

class KtorApiClient(
    internal val deviceId: String? = null
) {

    // The system properties pelneno.api.url and pelneno.bootstrap.url point both hosts elsewhere
    // (the start example and the tests use the local backend stand-in).
    private val apiUrl = System.getProperty("pelneno.api.url") ?: "https://api.example/backend/"
    /**
     * bootstrapUrl is posted to exactly as configured, with no trimming and no path appended. A
     * blank value set through the property makes requestBootstrapSession fail its require check.
     */
    private val bootstrapUrl = System.getProperty("pelneno.bootstrap.url") ?: "https://rtc.example/olcrtc-bootstrap"

    /**
     * ignoreUnknownKeys lets the response models decode even when the server sends fields they do
     * not declare. HttpTimeout is installed with no values set in its block.
     */
    internal val client = HttpClient(OkHttp).config {
        install(ContentNegotiation) { json(Json { ignoreUnknownKeys = true }) }
        install(HttpTimeout) {}
    }

    init {
        // Logs the trimmed base URL once for each client instance created.
        ChameleonLogger.d("KtorApiClient", "Initialized with baseUrl=${apiUrl.trimEnd('/')}")
    }

    /**
     * The map body is serialized as the JSON object {"username": ..., "password": ...}. The log
     * carries only the password length, never the password itself. If the server returns no email,
     * the display name falls back to the username that was typed in.
     */
    suspend fun login(username: String, password: String): AuthSession {
        val url = "${apiUrl.trimEnd('/')}/auth/login"
        ChameleonLogger.d("KtorApiClient", "Login request -> $url | username=$username | passwordLength=${password.length}")
        val response = safeRequest("POST", url) {
            client.post(url) {
                contentType(ContentType.Application.Json)
                setBody(mapOf("username" to username, "password" to password))
            }
        }.body<LoginResponse>()
        return AuthSession(
            token = response.token,
            userId = response.user.id,
            displayName = response.user.email ?: username,
        )
    }

    /**
     * The Google ID token travels as a bearer header and no body is sent. The display name tries
     * the email, then the username, then the literal "Google".
     */
    suspend fun loginWithGoogle(idToken: String): AuthSession {
        val url = "${apiUrl.trimEnd('/')}/auth/google"
        ChameleonLogger.d("KtorApiClient", "Google sign-in request -> $url | tokenLength=${idToken.length}")
        val response = safeRequest("POST", url) {
            client.post(url) {
                header("Authorization", "Bearer $idToken")
            }
        }.body<LoginResponse>()
        return AuthSession(
            token = response.token,
            userId = response.user.id,
            displayName = response.user.email ?: response.user.username ?: "Google",
        )
    }

    /**
     * The empty map is serialized as "{}", so the POST still carries a JSON object that matches
     * its content type.
     */
    suspend fun startTelegramSignIn(): TelegramSignInStart {
        val url = "${apiUrl.trimEnd('/')}/auth/telegram/start"
        ChameleonLogger.d("KtorApiClient", "Telegram sign-in start -> $url")
        return safeRequest("POST", url) {
            client.post(url) {
                contentType(ContentType.Application.Json)
                setBody(emptyMap<String, String>())
            }
        }.body()
    }

    /**
     * This method bypasses safeRequest and reads the status itself, because it must tell a 202
     * apart from a finished sign-in. A null result means the caller should poll again with the
     * same nonce.
     */
    suspend fun pollTelegramLogin(nonce: String): AuthSession? {
        val url = "${apiUrl.trimEnd('/')}/auth/telegram/poll"
        val response = client.post(url) {
            withDeviceId(deviceId)
            contentType(ContentType.Application.Json)
            setBody(TelegramPollRequest(nonce))
        }
        // 202: the sign-in is still pending
        if (response.status.value == HTTP_ACCEPTED) return null
        // Any status outside 2xx throws IllegalStateException through error. The message is the
        // cleaned server message if there is one. Otherwise it looks like "HTTP 401 POST <url>".
        if (response.status.value !in 200..299) {
            // runCatching keeps a failure while reading the error body from hiding the status
            // error. In that case the text falls back to the empty string.
            val raw = runCatching { response.bodyAsText() }.getOrDefault("")
            error(raw.cleanApiMessage() ?: "HTTP ${response.status.value} POST $url")
        }
        // Only a 2xx other than 202, such as 200, reaches this line, and the body is then decoded
        // as LoginResponse.
        val body = response.body<LoginResponse>()
        return AuthSession(
            token = body.token,
            userId = body.user.id,
            displayName = body.user.email ?: "Telegram",
        )
    }

    /**
     * Sends the address wrapped in EmailRequest and returns the server's EmailCodeResponse
     * undecoded by this class beyond its type.
     */
    suspend fun requestEmailCode(email: String): EmailCodeResponse {
        val url = "${apiUrl.trimEnd('/')}/site/auth/request-code"
        return safeRequest("POST", url) {
            client.post(url) {
                contentType(ContentType.Application.Json)
                setBody(EmailRequest(email))
            }
        }.body()
    }

    /**
     * Uses the same request and response shapes as requestEmailCode but a different endpoint.
     */
    suspend fun requestPasswordReset(email: String): EmailCodeResponse {
        val url = "${apiUrl.trimEnd('/')}/auth/password/request-reset"
        return safeRequest("POST", url) {
            client.post(url) {
                contentType(ContentType.Application.Json)
                setBody(EmailRequest(email))
            }
        }.body()
    }

    suspend fun verifySite(
        email: String,
        code: String,
        password: String? = null
    ): AuthSession {
        val url = "${apiUrl.trimEnd('/')}/site/auth/verify"
        val response = safeRequest("POST", url) {
            client.post(url) {
                contentType(ContentType.Application.Json)
                setBody(
                    EmailVerifyRequest(
                        email,
                        code,
                        password?.takeIf { it.isNotBlank() }
                    )
                )
            }
        }.body<SiteVerifyResponse>()
        val user = response.user
        return AuthSession(
            token = response.token,
            userId = user.id,
            displayName = user.email ?: user.username ?: email.trim().lowercase(),
        )
    }

    suspend fun connect(
        token: String,
        serverId: String? = null,
        preferCdn: Boolean = false
    ): ConnectionConfig {
        val url = "${apiUrl.trimEnd('/')}/connect"
        ChameleonLogger.d(
            "KtorApiClient",
            "Connect request -> $url" +
                " | serverId=${serverId ?: "<auto>"}" +
                " | deviceId=${deviceId?.takeIf { it.isNotBlank() }?.redactedStableId() ?: "<none>"}"
        )
        return safeRequest("POST", url) {
            client.post(url) {
                contentType(ContentType.Application.Json)
                header("Authorization", "Bearer $token")
                setBody(ConnectRequest(serverId = serverId, preferCdn = preferCdn))
            }
        }.body()
    }

    /**
     * A null exitId is passed unchanged into OlcRtcSessionRequest and is logged as "<default>".
     */
    suspend fun requestOlcRtcSession(
        token: String,
        exitId: String? = null
    ): OlcRtcSession {
        val url = "${apiUrl.trimEnd('/')}/olcrtc-session"
        ChameleonLogger.d("KtorApiClient", "OLC RTC session request -> $url | exit=${exitId ?: "<default>"}")
        return safeRequest("POST", url) {
            client.post(url) {
                contentType(ContentType.Application.Json)
                header("Authorization", "Bearer $token")
                setBody(OlcRtcSessionRequest(exitId))
            }
        }.body()
    }

    /**
     * This is the only call that needs no access token. It targets the separate bootstrap host and
     * sends the JSON content type without a body.
     */
    suspend fun requestBootstrapSession(): OlcRtcSession {
        require(bootstrapUrl.isNotBlank()) { "OLC RTC bootstrap URL is not configured" }
        ChameleonLogger.d("KtorApiClient", "OLC-RTC: requesting bootstrap session from $bootstrapUrl")
        return safeRequest("POST", bootstrapUrl) {
            client.post(bootstrapUrl) {
                contentType(ContentType.Application.Json)
            }
        }.body()
    }

    /**
     * Decodes the GET response directly into UserProfile, using the bearer token for the user it
     * belongs to.
     */
    suspend fun getUserProfile(token: String): UserProfile {
        val url = "${apiUrl.trimEnd('/')}/user"
        return safeRequest("GET", url) {
            client.get(url) {
                header("Authorization", "Bearer $token")
            }
        }.body()
    }

    /**
     * The response must be a JSON array, which is decoded into a list of ServerRegion.
     */
    suspend fun getServers(token: String): List<ServerRegion> {
        val url = "${apiUrl.trimEnd('/')}/servers"
        return safeRequest("GET", url) {
            client.get(url) {
                header("Authorization", "Bearer $token")
            }
        }.body()
    }

    /**
     * Sends a POST with only the bearer header and no body, and decodes TelegramLinkResponse from
     * the reply.
     */
    suspend fun createTelegramLinkToken(token: String): TelegramLinkResponse {
        val url = "${apiUrl.trimEnd('/')}/auth/telegram/link-token"
        return safeRequest("POST", url) {
            client.post(url) {
                header("Authorization", "Bearer $token")
            }
        }.body()
    }

    /**
     * The constructor call passes userId first and planId second, in the reverse of this method's
     * parameter order.
     */
    suspend fun buySubscription(
        token: String,
        planId: String,
        userId: String
    ): PaymentInvoice {
        val url = "${apiUrl.trimEnd('/')}/subscription/buy"
        return safeRequest("POST", url) {
            client.post(url) {
                contentType(ContentType.Application.Json)
                header("Authorization", "Bearer $token")
                setBody(BuySubscriptionRequest(userId, planId))
            }
        }.body()
    }

    suspend fun getSubscriptionPlans(token: String): List<SubscriptionPlan> {
        val url = "${apiUrl.trimEnd('/')}/subscription/plans"
        return safeRequest("GET", url) {
            client.get(url) {
                header("Authorization", "Bearer $token")
            }
        }.body()
    }

    /**
     * The response body is never read. What happens on an error status is decided entirely by
     * safeRequest.
     */
    suspend fun changePassword(token: String, newPassword: String) {
        val url = "${apiUrl.trimEnd('/')}/auth/password/change"
        safeRequest("POST", url) {
            client.post(url) {
                contentType(ContentType.Application.Json)
                header("Authorization", "Bearer $token")
                setBody(ChangePasswordRequest(newPassword))
            }
        }
    }

    /**
     * Issues an HTTP DELETE with only the bearer header and discards the response.
     */
    suspend fun deleteAccount(token: String) {
        val url = "${apiUrl.trimEnd('/')}/user/account"
        safeRequest("DELETE", url) {
            client.delete(url) {
                header("Authorization", "Bearer $token")
            }
        }
    }

    /** Ends the session on the server; callers ignore its failures. */
    suspend fun logout(token: String) {
        // The response is discarded, and any failure from safeRequest propagates to the caller.
        val url = "${apiUrl.trimEnd('/')}/auth/logout"
        safeRequest("POST", url) {
            client.post(url) {
                header("Authorization", "Bearer $token")
            }
        }
    }

    /** Records this device's FCM push token on the backend (the device id goes with it). */
    suspend fun registerPushToken(token: String) {
        // Here "token" is the push token sent in the JSON body, not an access token. No
        // Authorization header is added.
        val url = "${apiUrl.trimEnd('/')}/push/token"
        safeRequest("POST", url) {
            client.post(url) {
                withDeviceId(deviceId)
                contentType(ContentType.Application.Json)
                setBody(mapOf("token" to token))
            }
        }
    }
}

/**
 * IDs of 16 characters or fewer are returned whole. Longer ones keep the first 10 and last 6
 * characters. For example, "abcdefghij0123456789" (20 characters) becomes "abcdefghij...456789".
 */
private fun String.redactedStableId(): String =
    if (length <= 16) this else "${take(10)}...${takeLast(6)}"
