/*
 * Performs one of three suspending subscription or email-confirmation steps selected by kind, and
 * the same string fields play different roles in each kind. Kinds 0 and 1 POST JSON through a
 * KtorApiClient and return the response: authToken is the URL, and in kind 0 email carries the
 * bearer token. Kind 2 asks a VpnCoordinator for a session, loads the dashboard with it, then sets
 * the caller's BooleanRef to true and returns Unit.
 */
package app.auth

import app.network.withDeviceId
import app.vpn3.VpnCoordinator
import com.pelneno.shared.models.AuthSession
import com.pelneno.shared.network.BuySubscriptionRequest
import com.pelneno.shared.network.EmailVerifyRequest
import io.ktor.client.plugins.timeout
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.contentType
import java.io.Serializable
import kotlin.jvm.internal.Ref

internal class SubscriptionAuthTask private constructor(
    private val kind: Int,
    private val owner: Any,
    private val authToken: String,
    private val email: String,
    private val productId: String,
    private val password: Serializable,
) {
    /**
     * Only kinds 0 and 1 fit this constructor, because any other kind casts owner to
     * VpnCoordinator and password to BooleanRef.
     */
    constructor(
        client: KtorApiClient,
        authToken: String,
        email: String,
        productId: String,
        password: String,
        kind: Int,
    ) : this(kind = kind, owner = client, authToken = authToken, email = email, productId = productId, password = password)

    /**
     * The flag is stored in the password field; it stays false if run throws before the dashboard
     * is loaded.
     */
    constructor(
        coordinator: VpnCoordinator,
        confirmed: Ref.BooleanRef,
        authToken: String,
        email: String,
        productId: String,
    ) : this(kind = 2, owner = coordinator, authToken = authToken, email = email, productId = productId, password = confirmed)

    suspend fun run(): Any? {
        return when (kind) {
            0 -> {
                val client = owner as KtorApiClient
                client.client.post {
                    url(authToken)
                    timeout {
                        // Both the whole request and socket inactivity may last up to 75 seconds
                        // for this call.
                        requestTimeoutMillis = 75_000L
                        socketTimeoutMillis = 75_000L
                    }
                    withDeviceId(client.deviceId)
                    header("Authorization", "Bearer $email")
                    contentType(ContentType.Application.Json)
                    setBody(
                        BuySubscriptionRequest(productId, password as String),
                    )
                }
            }
            1 -> {
                val client = owner as KtorApiClient
                client.client.post {
                    url(authToken)
                    withDeviceId(client.deviceId)
                    contentType(ContentType.Application.Json)
                    setBody(
                        EmailVerifyRequest(
                            email.trim().lowercase(),
                            productId.trim().uppercase(),
                            password as String,
                        ),
                    )
                }
            }
            else -> {
                val coordinator = owner as VpnCoordinator
                // The session request runs inside runWithBootstrap and passes authToken, email and
                // productId in that order.
                val nextSession: AuthSession = coordinator.runWithBootstrap {
                    coordinator.requestSessionForEmail(authToken, email, productId)
                }
                coordinator.loadDashboard(nextSession, "Email подтвержден: ${nextSession.displayName}")
                // Only reached once the dashboard has been loaded for the confirmed session.
                (password as Ref.BooleanRef).element = true
                Unit
            }
        }
    }
}
