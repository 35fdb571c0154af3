/*
 * Coordinates the app's account and VPN work around one MutableStateFlow of DashboardState. Public
 * actions go through runAction, which raises the loading flag and label. A body that succeeds must
 * clear isLoading itself, as loadDashboard does, while failures are caught and shown. API calls
 * can go through runWithBootstrap: on a reachability error it brings up a bootstrap OLC-RTC
 * tunnel, marks rescuePending, starts PaymentWindowWatcher on a private scope and retries the call
 * once. Boolean results of action bodies come back through holder objects that the body fills.
 */
package app.vpn3

import android.util.Log
import app.account.AccountActionCoroutine
import app.account.AccountDeleteResult
import app.account.PaymentResult
import app.account.ReserveChannelLambda
import app.auth.KtorApiClient
import app.auth.SubscriptionAuthTask
import app.dashboard.DashboardState
import app.dashboard.ProfileTab
import app.logging.AppLog
import app.session.SessionStore
import app.vpn2.AndroidVpnController
import com.pelneno.shared.models.AuthSession
import com.pelneno.shared.models.ConnectionConfig
import com.pelneno.shared.models.TelegramSignInStart
import io.ktor.client.plugins.HttpRequestTimeoutException
import java.io.InterruptedIOException
import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.UnknownHostException
import javax.net.ssl.SSLException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The centre of every account, subscription and VPN action. It holds the one dashboard state; each
 * public action runs its body (the classes beside it in app/vpn3 and app/account) inside
 * [runAction], which shows the progress label and turns a failure into the status message.
 */
class VpnCoordinator(
    val api: KtorApiClient,
    val vpnController: AndroidVpnController,
    private val sessionStore: SessionStore,
) {
    val logTag = "VpnCoordinator"

    /**
     * Every write goes through update, which reruns its lambda against the latest value, so
     * concurrent actions don't overwrite each other's fields.
     */
    @JvmField
    val state = MutableStateFlow(DashboardState())
    /** The holder of [state] under the name SubscriptionSideEffects reads (dashboard.state). */
    @JvmField
    val dashboard = this
    /**
     * The same flow as state, without write access, for observers.
     */
    val accountState: StateFlow<DashboardState> = state.asStateFlow()

    /** Set while a rescue tunnel is up and the user still has to pay (PaymentWindowWatcher). */
    var rescuePending = false
    /**
     * 10 × 60,000 = 600,000 ms, which is ten minutes.
     */
    val sessionTimeoutMs = 10 * 60_000L
    /**
     * The scope is tied to no caller, so a watcher launched here outlives the action that started
     * it; SupervisorJob keeps one watcher's failure from cancelling the others.
     */
    private val rescueScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * Shows [label] as loading, runs [block] and returns true; a failure clears loading, puts its
     * message in the status line and returns false.
     */
    suspend fun runAction(label: String, block: suspend () -> Unit): Boolean {
        // isLoading stays true after a success unless the block clears it, because only the
        // failure path below resets it.
        state.update { it.copy(isLoading = true, statusMessage = label) }
        return try {
            block()
            true
        } catch (error: Throwable) {
            // Cancellation is rethrown, so a cancelled caller stops instead of getting false and a
            // failure message.
            if (error is kotlinx.coroutines.CancellationException) throw error
            AppLog.w(logTag, "$label failed: ${error.message}", error)
            state.update {
                // A null or blank message, such as "  ", falls back to the generic retry text.
                it.copy(isLoading = false, statusMessage = error.message?.takeIf { m -> m.isNotBlank() } ?: "Не удалось выполнить действие. Попробуйте ещё раз.")
            }
            false
        }
    }

    /** Runs an API call; when the API can't be reached, brings up the bootstrap tunnel and tries once more. */
    suspend fun <T> runWithBootstrap(block: suspend () -> T): T = try {
        block()
    } catch (error: Throwable) {
        // There is only one retry: a non-network error or a failed bootstrap rethrows the first
        // error, and a second failure of block propagates uncaught. block must therefore be safe
        // to run twice.
        if (!isRetryableBackendReachabilityError(error) || !bootstrapTunnel()) throw error
        block()
    }

    /** True for the errors of a network that doesn't reach the API at all (blocked, no route, no DNS). */
    fun isRetryableBackendReachabilityError(error: Throwable): Boolean =
        generateSequence(error) { it.cause }.any {
            // The cause chain is walked, so an IOException that wraps an UnknownHostException also
            // counts; InterruptedIOException covers socket timeouts as well.
            it is UnknownHostException || it is ConnectException || it is NoRouteToHostException ||
                it is InterruptedIOException || it is HttpRequestTimeoutException || it is SSLException
        }

    /** Saves the session and loads the profile, servers and plans into the dashboard. */
    suspend fun loadDashboard(session: AuthSession, message: String) {
        // The three calls run one after another; if any of them throws, nothing is saved and the
        // state is left unchanged.
        val profile = api.getUserProfile(session.token)
        val servers = api.getServers(session.token)
        val plans = api.getSubscriptionPlans(session.token)
        // The session is stored only after its profile, servers and plans were all fetched, and
        // before the state shows it.
        sessionStore.save(session)
        state.update {
            it.copy(
                session = session,
                userProfile = profile,
                servers = servers,
                plans = plans,
                isLoading = false,
                statusMessage = message,
            )
        }
    }

    suspend fun requestSessionForEmail(email: String, code: String, password: String?): AuthSession =
        api.verifySite(email, code, password)

    /** Forgets the saved session on this device. */
    suspend fun releaseSession(token: String) {
        Log.d(logTag, "Releasing session token of ${token.length} chars")
        sessionStore.clear()
    }

    fun setSection(tab: ProfileTab) = state.update { it.copy(activeSection = tab) }

    fun selectServer(id: String) = state.update { it.copy(selectedServerId = id) }

    // Account actions

    suspend fun restoreSession(label: String, session: AuthSession) {
        // The result of runAction is dropped, so callers can't tell success from failure.
        runAction(label) { RestoreSession(this, session, 1)() }
    }

    suspend fun login(email: String, password: String): Boolean = runAction("Входим...") {
        // Only the login call is retried through the bootstrap tunnel; the dashboard loads that
        // follow are not.
        val session = runWithBootstrap { AccountActionCoroutine().login(this, email, password) }
        loadDashboard(session, "Вы вошли как ${session.displayName}")
    }

    private suspend fun authAction(kind: Int, label: String, input: String): Boolean {
        // The holder starts false and only the body can set it, so a failure caught by runAction
        // gives false. The wrappers below pass kinds 0 to 3.
        val result = Ref.BooleanRef()
        runAction(label) { AuthActionCoroutine(kind, this, result, input).invokeSuspend() }
        return result.element
    }

    suspend fun updatePassword(password: String) = authAction(0, "Обновляем пароль...", password)

    suspend fun loginWithGoogle(idToken: String) = authAction(1, "Входим через Google...", idToken)

    suspend fun sendEmailCode(email: String) = authAction(2, "Отправляем код...", email)

    suspend fun sendRecoveryCode(email: String) = authAction(3, "Отправляем код...", email)

    suspend fun confirmEmail(email: String, code: String, password: String?): Boolean {
        val confirmed = Ref.BooleanRef()
        // A null password is passed on as an empty string, and confirmed stays false unless the
        // task sets it.
        runAction("Проверяем код...") { SubscriptionAuthTask(this, confirmed, email, code, password ?: "").run() }
        return confirmed.element
    }

    /** Starts a Telegram sign-in; null when the API refuses or can't be reached. */
    suspend fun startTelegramSignIn(): TelegramSignInStart? =
        runCatching { runWithBootstrap { api.startTelegramSignIn() } }
            .onFailure { AppLog.w(logTag, "Telegram sign-in start failed", it) }
            .getOrNull()

    /** Polls every 2 s until the bot confirms [nonce], then loads the dashboard; false on timeout or error. */
    suspend fun pollTelegramSignIn(nonce: String, timeoutMs: Long): Boolean {
        val deadline = System.currentTimeMillis() + timeoutMs
        // Each round costs one request plus a 2 s pause, so a 60,000 ms timeout allows at most
        // about 30 polls; the deadline is checked only before each poll.
        while (System.currentTimeMillis() < deadline) {
            val session = try {
                api.pollTelegramLogin(nonce)
            } catch (error: Throwable) {
                if (error is kotlinx.coroutines.CancellationException) throw error
                AppLog.w(logTag, "Telegram sign-in poll failed", error)
                // A failed poll ends the wait at once with false and is not tried again.
                return false
            }
            // A null session means the bot has not confirmed yet; once a session arrives, the
            // result of runAction becomes this method's result.
            if (session != null) {
                return runAction("Входим через Telegram...") { loadDashboard(session, "Вы вошли как ${session.displayName}") }
            }
            delay(2_000L)
        }
        return false
    }

    suspend fun refreshAccount(): Boolean = runAction("Обновляем аккаунт...") { RefreshAccount(this, 0)() }

    /** True once the account the token belongs to has an active subscription (polled after a payment). */
    suspend fun checkAccountUpdate(authToken: String?): Boolean {
        // The token argument takes precedence over the session's token; with neither, false is
        // returned without any request.
        val token = authToken ?: state.value.session?.token ?: return false
        // Any error of the profile call counts as not yet active.
        return runCatching { api.getUserProfile(token).subscriptionActive }.getOrDefault(false)
    }

    /**
     * This is kind 1 of the session coroutine; disconnect uses kind 0.
     */
    suspend fun logout(): Boolean = runAction("Выходим...") { SessionActionCoroutine(1, this)() }

    suspend fun deleteAccount(): Boolean {
        val result = AccountDeleteResult()
        runAction("Удаляем аккаунт...") { AccountActionCoroutine().deleteAccount(this, result) }
        // deleted is read from the holder after runAction, whether the body finished or failed.
        return result.deleted
    }

    /** Creates an invoice for [planId] and returns its payment page, or null when that failed. */
    suspend fun createPayment(planId: String): String? {
        val result = PaymentResult()
        runAction("Создаем счет...") { AccountActionCoroutine().payment(this, planId, result) }
        return result.paymentUrl
    }

    // VPN actions

    suspend fun connect(): Boolean = runAction("Подключаем VPN...") { ConnectFlowCoroutine(this)() }

    suspend fun fetchVpnConfig() {
        connect()
    }

    suspend fun disconnect(): Boolean = runAction("Отключаем VPN...") { SessionActionCoroutine(0, this)() }

    /** The tunnel's current status, read again from the VPN service's state. */
    fun refreshStatus() = state.update { it.copy(tunnel = vpnController.dispatcher.value) }

    /** The reserve channel: an OLC-RTC session of the account, or the bootstrap host when the API can't be reached. */
    suspend fun connectBackupChannel(): Boolean = runAction("Подключаем резервный канал...") { ReserveChannelLambda(this, 2)() }

    /** OLC-RTC session for [token], connected; null when the API gives none. */
    suspend fun requestSession(token: String): ConnectionConfig? {
        // This request is not retried through runWithBootstrap, and its failure propagates to the
        // caller; the public IP comes from the current tunnel state.
        val session = api.requestOlcRtcSession(token)
        val config = ConnectionConfig(
            session.sessionId, "OLC-RTC", "", state.value.tunnel.publicIp, session.uri, "",
            olcRtcRoom = session.room, olcRtcKey = session.key,
            olcRtcProvider = session.provider, olcRtcTransport = session.transport,
        )
        // The tunnel is started before the config is returned, so the caller gets a config that is
        // already in use.
        vpnController.connect(config)
        return config
    }

    /**
     * Brings up the tunnel through the bootstrap host (no account needed); false when that fails. It is a
     * rescue tunnel: PaymentWindowWatcher closes it unless the account pays in time.
     */
    suspend fun bootstrapTunnel(): Boolean = runCatching {
        // runCatching turns any failure of the request or of the connect into false, after logging
        // it.
        val session = api.requestBootstrapSession()
        vpnController.connect(
            ConnectionConfig(
                session.sessionId, "OLC-RTC", "", "", session.uri, "",
                olcRtcRoom = session.room, olcRtcKey = session.key,
                olcRtcProvider = session.provider, olcRtcTransport = session.transport,
            )
        )
        // This is set only once connect has returned, and each successful call launches another
        // watcher.
        rescuePending = true
        // launch returns at once, and the watcher keeps running on rescueScope after this method
        // has returned.
        rescueScope.launch { PaymentWindowWatcher(this@VpnCoordinator).run() }
    }.onFailure { AppLog.w(logTag, "OLC-RTC: bootstrap failed", it) }.isSuccess
}
