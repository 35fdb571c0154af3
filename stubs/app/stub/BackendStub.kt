// Stand-in for the app's backend (the API and the OLC-RTC bootstrap host) and the pages it opens (Google's consent page, the Telegram bot, the payment page): an in-memory HTTP server on 127.0.0.1.
package app.stub

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.SecureRandom
import java.time.Duration
import java.time.Instant
import java.util.UUID
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject

/**
 * Start with [start]; the app reaches it through the system properties pelneno.api.url ([apiUrl]) and
 * pelneno.bootstrap.url ([bootstrapUrl]). No mail is sent: e-mail codes come back in debugCode.
 * New accounts are unpaid; only [markInvoicePaid] (a test's own call) makes a subscription active.
 * The Telegram bot is [pressStart]; the Google consent page is GET /google/auth; push tokens go to
 * POST /backend/push/token {"token"} (device id in X-Device-Id) and are read back with [pushTokens].
 */
class BackendStub private constructor(private val server: HttpServer) {
    val baseUrl = "http://127.0.0.1:${server.address.port}"
    val apiUrl = "$baseUrl/backend/"
    val bootstrapUrl = "$baseUrl/olcrtc-bootstrap"

    /** The port the VPN servers of POST /connect listen on (127.0.0.1); a test may point it at its own listener. */
    @Volatile
    var vpnServerPort = 443

    private class Account(val id: String, var email: String?, var username: String) {
        var password: String? = null
        var planName = "Без подписки"
        var paidUntil: Instant? = null
        var telegramUser: String? = null
        val active get() = paidUntil?.isAfter(Instant.now()) == true
    }

    private class Pending(val expiresAt: Instant, val value: String = "") {
        var confirmedBy: String? = null
    }

    private class Invoice(val accountId: String, val plan: Plan)

    private class Plan(val id: String, val name: String, val durationDays: Int, val price: String, val maxDevices: Int)

    private class ApiError(val status: Int, val code: String, message: String) : Exception(message)

    private class Reply(val status: Int, val body: String, val type: String = "application/json; charset=utf-8", val location: String? = null)

    private val random = SecureRandom()
    private val accounts = mutableMapOf<String, Account>()
    private val sessions = mutableMapOf<String, String>()       // bearer token -> account id
    private val codes = mutableMapOf<String, Pending>()         // e-mail -> its 4-character code
    private val nonces = mutableMapOf<String, Pending>()        // Telegram sign-in nonce
    private val linkTokens = mutableMapOf<String, String>()     // Telegram link token -> account id
    private val googleTokens = mutableMapOf<String, String>()   // Google id token -> e-mail
    private val invoices = mutableMapOf<String, Invoice>()
    private val devicePushTokens = mutableMapOf<String, String>() // device id ("" when none) -> FCM token

    private val servers = listOf(
        listOf("nl-ams", "Нидерланды", "Амстердам", "🇳🇱", 35),
        listOf("de-fra", "Германия", "Франкфурт", "🇩🇪", 52),
        listOf("fi-hel", "Финляндия", "Хельсинки", "🇫🇮", 18),
    )
    private val plans = listOf(
        Plan("month", "1 месяц", 30, "299 ₽", 3),
        Plan("year", "12 месяцев", 365, "2490 ₽", 5),
    )

    fun stop() = server.stop(0)

    /** The payment provider's confirmation: the invoice is paid, the account active for the plan's days. */
    @Synchronized
    fun markInvoicePaid(invoiceId: String) {
        val invoice = invoices.remove(invoiceId) ?: error("unknown invoice $invoiceId")
        val account = accounts.getValue(invoice.accountId)
        val from = account.paidUntil?.takeIf { account.active } ?: Instant.now()
        account.paidUntil = from.plus(Duration.ofDays(invoice.plan.durationDays.toLong()))
        account.planName = invoice.plan.name
    }

    /**
     * Pressing Start in the bot opened at a botUrl: [start] is a sign-in nonce (the next poll signs in
     * [telegramUser]) or a link token (the account is linked to [telegramUser]).
     */
    @Synchronized
    fun pressStart(start: String, telegramUser: String = "telegram_user") {
        nonces[start]?.let { it.confirmedBy = telegramUser; return }
        val account = accounts[linkTokens.remove(start) ?: error("unknown start parameter $start")]
        account?.telegramUser = telegramUser
    }

    @Synchronized
    fun pushTokens(): Map<String, String> = devicePushTokens.toMap()

    private fun handle(exchange: HttpExchange) {
        val reply = try {
            synchronized(this) { route(exchange) }
        } catch (e: ApiError) {
            Reply(e.status, json("error" to e.code, "message" to e.message))
        } catch (e: Exception) {
            Reply(400, json("error" to "bad_request", "message" to (e.message ?: "bad request")))
        }
        val bytes = reply.body.toByteArray()
        exchange.responseHeaders.add("Content-Type", reply.type)
        reply.location?.let { exchange.responseHeaders.add("Location", it) }
        exchange.sendResponseHeaders(reply.status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun route(exchange: HttpExchange): Reply {
        val path = exchange.requestURI.path
        val query = exchange.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }
            .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        val text = exchange.requestBody.readBytes().decodeToString()
        val body = if (text.isBlank()) JsonObject(emptyMap()) else Json.parseToJsonElement(text).jsonObject
        val bearer = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")
        val account by lazy {
            accounts[sessions[bearer]] ?: throw ApiError(401, "unauthorized", "unauthorized")
        }
        return when ("${exchange.requestMethod} $path") {
            "POST /backend/auth/login" -> {
                val name = body.str("username") ?: body.str("email") ?: ""
                val found = accounts.values.firstOrNull {
                    it.email.equals(name, ignoreCase = true) || it.username.equals(name, ignoreCase = true)
                }
                if (found?.password == null || found.password != body.str("password")) {
                    throw ApiError(401, "invalid_credentials", "invalid credentials")
                }
                Reply(200, login(found))
            }
            "POST /backend/site/auth/request-code", "POST /backend/auth/password/request-reset" -> {
                val email = body.required("email").trim().lowercase()
                val code = (1..4).map { CODE_CHARS[random.nextInt(CODE_CHARS.length)] }.joinToString("")
                codes[email] = Pending(Instant.now().plusSeconds(600), code)
                Reply(200, json("ok" to true, "email" to email, "sent" to false, "message" to null, "debugCode" to code))
            }
            "POST /backend/site/auth/verify" -> {
                val email = body.required("email").trim().lowercase()
                val pending = codes[email]
                if (pending == null || !pending.value.equals(body.str("code")?.trim(), ignoreCase = true)) {
                    throw ApiError(400, "invalid_code", "invalid code")
                }
                codes.remove(email)
                if (pending.expiresAt.isBefore(Instant.now())) throw ApiError(400, "code_expired", "code expired")
                val found = accountFor(email)
                body.str("password")?.takeIf { it.isNotBlank() }?.let { found.password = it }
                Reply(200, login(found, "ok" to true))
            }
            "POST /backend/auth/google" -> {
                val email = googleTokens[bearer ?: body.str("idToken")]
                    ?: throw ApiError(401, "auth_failed", "google sign-in failed")
                Reply(200, login(accountFor(email)))
            }
            "POST /backend/auth/telegram/start" -> {
                val nonce = newToken()
                nonces[nonce] = Pending(Instant.now().plusSeconds(600))
                Reply(200, json("nonce" to nonce, "botUrl" to "$baseUrl/telegram/bot?start=$nonce", "expiresInSeconds" to 600))
            }
            "POST /backend/auth/telegram/poll" -> {
                val nonce = body.required("nonce")
                val pending = nonces[nonce] ?: throw ApiError(404, "unknown_nonce", "unknown sign-in request")
                val user = pending.confirmedBy
                when {
                    pending.expiresAt.isBefore(Instant.now()) -> throw ApiError(410, "nonce_expired", "sign-in request expired")
                    user == null -> Reply(202, json("status" to "pending"))
                    else -> {
                        nonces.remove(nonce)
                        val found = accounts.values.firstOrNull { it.telegramUser == user }
                            ?: newAccount(null, user).also { it.telegramUser = user }
                        Reply(200, login(found))
                    }
                }
            }
            "POST /backend/auth/telegram/link-token" -> {
                val linkToken = newToken()
                if (account.telegramUser == null) linkTokens[linkToken] = account.id
                val botUrl = if (account.telegramUser == null) "$baseUrl/telegram/bot?start=$linkToken" else null
                Reply(200, json("linkToken" to linkToken, "botUrl" to botUrl, "alreadyLinked" to (account.telegramUser != null)))
            }
            "POST /backend/auth/password/change" -> {
                account.password = body.required("newPassword")
                Reply(200, json("ok" to true))
            }
            "POST /backend/auth/logout" -> {
                sessions.remove(bearer)
                Reply(200, json("ok" to true))
            }
            "DELETE /backend/user/account" -> {
                accounts.remove(account.id)
                sessions.values.removeAll { it == account.id }
                Reply(200, json("ok" to true))
            }
            "GET /backend/user" -> Reply(200, json(
                "id" to account.id, "email" to account.email, "name" to account.username,
                "planName" to account.planName, "subscriptionActive" to account.active,
                "subscriptionExpireAt" to account.paidUntil?.toString(), "subscriptionIsTrial" to false,
                "telegramLinked" to (account.telegramUser != null),
            ))
            "GET /backend/servers" -> {
                account
                Reply(200, JsonArray(servers.map {
                    jsonObject("id" to it[0], "country" to it[1], "city" to it[2], "ipAddress" to "127.0.0.1",
                        "flagEmoji" to it[3], "loadPercent" to it[4])
                }).toString())
            }
            "GET /backend/subscription/plans" -> {
                account
                Reply(200, JsonArray(plans.map {
                    jsonObject("id" to it.id, "name" to it.name, "durationDays" to it.durationDays,
                        "price" to it.price, "maxDevices" to it.maxDevices)
                }).toString())
            }
            "POST /backend/subscription/buy" -> {
                val plan = plans.firstOrNull { it.id == body.str("planId") }
                    ?: throw ApiError(404, "plan_not_found", "plan not found")
                val invoiceId = newToken()
                invoices[invoiceId] = Invoice(account.id, plan)
                Reply(200, json("paymentId" to newToken(), "invoiceId" to invoiceId, "provider" to "stub",
                    "paymentUrl" to "$baseUrl/pay/$invoiceId"))
            }
            "POST /backend/connect" -> {
                val serverId = body.str("serverId") ?: servers.first()[0] as String
                val server = servers.firstOrNull { it[0] == serverId }
                    ?: throw ApiError(404, "server_not_found", "server not found")
                if (!account.active) throw ApiError(403, "no_active_subscription", "no active subscription")
                Reply(200, connectionConfig(server))
            }
            "POST /backend/olcrtc-session" -> {
                if (!account.active) throw ApiError(403, "no_active_subscription", "no active subscription")
                Reply(200, olcRtcSession())
            }
            "POST /olcrtc-bootstrap" -> Reply(200, olcRtcSession())
            "POST /backend/push/token" -> {
                devicePushTokens[exchange.requestHeaders.getFirst("X-Device-Id").orEmpty()] = body.required("token")
                Reply(200, json("ok" to true))
            }
            // Google's consent page: the user consents at once and is sent back with an id token.
            "GET /google/auth" -> {
                val idToken = newToken()
                // Unlike Google's real page, no Google account signs in here: the e-mail is
                // login_hint, or a fixed address without one, and the id token is a random hex
                // string rather than a signed JWT.
                googleTokens[idToken] = query["login_hint"] ?: "google.user@example.com"
                val back = query["redirect_uri"]?.let { "$it#id_token=$idToken&state=${query["state"].orEmpty()}" }
                Reply(if (back != null) 302 else 200, "id_token=$idToken", "text/plain; charset=utf-8", back)
            }
            "GET /telegram/bot" -> Reply(200, "<html><body>Telegram: /start ${query["start"].orEmpty()}</body></html>", "text/html; charset=utf-8")
            else -> if (exchange.requestMethod == "GET" && path.startsWith("/pay/")) {
                if (path.removePrefix("/pay/") !in invoices) throw ApiError(404, "not_found", "invoice not found")
                Reply(200, "<html><body>Счёт не оплачен</body></html>", "text/html; charset=utf-8")
            } else {
                throw ApiError(404, "not_found", "not found")
            }
        }
    }

    private fun accountFor(email: String): Account =
        accounts.values.firstOrNull { it.email == email } ?: newAccount(email, email.substringBefore('@'))

    private fun newAccount(email: String?, name: String): Account {
        var username = name
        var n = 1
        while (accounts.values.any { it.username == username }) username = "$name${++n}"
        return Account(UUID.randomUUID().toString(), email, username).also { accounts[it.id] = it }
    }

    private fun login(account: Account, vararg extra: Pair<String, Any?>): String {
        val token = newToken()
        sessions[token] = account.id
        return json(*extra, "token" to token,
            "user" to jsonObject("id" to account.id, "email" to account.email, "username" to account.username))
    }

    private fun connectionConfig(server: List<Any>): String {
        val uuid = UUID.randomUUID().toString()
        val publicKey = newToken()
        val xray = jsonObject("outbounds" to listOf(jsonObject(
            "protocol" to "vless",
            "settings" to jsonObject("vnext" to listOf(jsonObject("address" to "127.0.0.1", "port" to vpnServerPort,
                "users" to listOf(jsonObject("id" to uuid, "encryption" to "none", "flow" to "xtls-rprx-vision"))))),
            "streamSettings" to jsonObject("network" to "tcp", "security" to "reality",
                "realitySettings" to jsonObject("serverName" to "localhost", "publicKey" to publicKey, "shortId" to "0123")),
        )))
        return json(
            "serverId" to server[0], "serverCountry" to server[1], "endpointIp" to "127.0.0.1", "publicIp" to "127.0.0.1",
            "connectionUri" to "vless://$uuid@127.0.0.1:$vpnServerPort?security=reality&type=tcp&sni=localhost&pbk=$publicKey#${server[0]}",
            "xrayJson" to xray.toString(), "fallbackPorts" to listOf(8443), "dnsServers" to listOf("127.0.0.1"),
            "mtuCandidates" to listOf(1400), "probeHosts" to listOf("127.0.0.1"),
        )
    }

    private fun olcRtcSession(): String {
        val room = newToken()
        val key = newToken() + newToken()
        return json("sessionId" to newToken(), "room" to room, "key" to key, "transport" to "datachannel",
            "uri" to "olcrtc://127.0.0.1/$room?transport=datachannel", "provider" to "jitsi")
    }

    private fun newToken() = UUID.randomUUID().toString().replace("-", "")

    private fun JsonObject.str(name: String) = (this[name] as? JsonPrimitive)?.takeIf { it.isString }?.content

    private fun JsonObject.required(name: String) =
        str(name)?.takeIf { it.isNotBlank() } ?: throw ApiError(400, "bad_request", "$name is required")

    private fun json(vararg fields: Pair<String, Any?>) = jsonObject(*fields).toString()

    private fun jsonObject(vararg fields: Pair<String, Any?>): JsonObject = JsonObject(fields.associate { it.first to element(it.second) })

    private fun element(value: Any?): JsonElement = when (value) {
        null -> JsonNull
        is JsonElement -> value
        is String -> JsonPrimitive(value)
        is Number -> JsonPrimitive(value)
        is Boolean -> JsonPrimitive(value)
        is List<*> -> JsonArray(value.map { element(it) })
        else -> error("not JSON: $value")
    }

    companion object {
        private const val CODE_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789"

        /** Starts the stand-in on a free port of 127.0.0.1. */
        @JvmStatic
        fun start(): BackendStub {
            val server = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0)
            return BackendStub(server).also { stub ->
                server.createContext("/") { stub.handle(it) }
                server.start()
            }
        }
    }
}
