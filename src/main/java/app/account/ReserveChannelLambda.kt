/*
 * Gathers four suspend actions behind one `invoke`; the `mode` given at construction picks which
 * one runs. Mode 0 collects a state holder through `collectWithScope` and hands the holder's state
 * and scope to the target block. Mode 1 posts a JSON request to the target URL and returns the
 * response. Mode 2 connects the coordinator's session through the reserve channel and falls back
 * to bootstrap, and any other mode reads the file store. Each mode casts `target` and `argument`
 * to its own types.
 */
@file:Suppress("UNCHECKED_CAST")

package app.account

import android.util.Log
import com.pelneno.shared.network.TelegramPollRequest
import http.applyDefaults
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.contentType
import kotlinx.coroutines.flow.update
import app.logging.AppLog
import app.dashboard.ProfileTab
import network.TelegramAuthApi
import storage.FileBackedStore
import storage.ReadFailure
import storage.StoreState
import app.vpn3.VpnCoordinator

/**
 * Suspend action whose behaviour is selected by [mode]:
 * 0 collects a state holder, 1 sends a poll request, 2 connects through the reserve channel,
 * any other mode reads the stored state.
 */
class ReserveChannelLambda : suspend () -> Any? {
    val mode: Int
    val target: Any?
    val argument: Any?

    constructor(target: Any?, mode: Int) {
        // This constructor leaves `argument` null, so modes 0 and 1, which cast `argument` to a
        // non-null type, fail if built this way.
        this.mode = mode
        this.target = target
        argument = null
    }

    constructor(argument: Any?, target: Any?, mode: Int) {
        this.mode = mode
        this.argument = argument
        this.target = target
    }

    override suspend fun invoke(): Any? {
        when (mode) {
            0 -> {
                val holder = argument as StateHolder
                // `target` is the block that receives the holder's state; it runs inside the scope
                // that `collectWithScope` supplies.
                collectWithScope(
                    StateHolderSource(holder, 0),
                    StateCollectLambda(target as suspend (HeldState, CollectScope) -> Unit, holder),
                )
                return Unit
            }
            1 -> {
                val api = argument as TelegramAuthApi
                // The returned value is the HTTP response itself; its status is not checked here.
                return api.client.post {
                    url(target as String)
                    applyDefaults(api.defaults)
                    contentType(ContentType.Application.Json)
                    setBody(TelegramPollRequest(""))
                }
            }
            2 -> {
                val viewModel = target as VpnCoordinator
                val current = viewModel.state.value
                // With no session, this throws IllegalStateException before any state change or
                // request.
                val session = checkNotNull(current.session) {
                    "\u0421\u043d\u0430\u0447\u0430\u043b\u0430 \u0432\u043e\u0439\u0434\u0438\u0442\u0435 \u0432 \u0430\u043a\u043a\u0430\u0443\u043d\u0442."
                }
                val userProfile = current.userProfile
                // A null profile does not stop the connect; only a known inactive subscription
                // does. That case ends loading and switches to the PROFILE tab without any network
                // call.
                if (userProfile != null && !userProfile.subscriptionActive) {
                    viewModel.state.update {
                        it.copy(
                            isLoading = false,
                            statusMessage = "\u0411\u0435\u0441\u043f\u043b\u0430\u0442\u043d\u044b\u0439 \u043f\u0435\u0440\u0438\u043e\u0434 \u0437\u0430\u043a\u043e\u043d\u0447\u0438\u043b\u0441\u044f. \u041f\u0435\u0440\u0435\u0439\u0434\u0438\u0442\u0435 \u0432 \u041f\u0440\u043e\u0444\u0438\u043b\u044c \u0438 \u0432\u044b\u0431\u0435\u0440\u0438\u0442\u0435 \u043f\u0440\u0435\u043c\u0438\u0443\u043c \u0442\u0430\u0440\u0438\u0444.",
                            activeSection = ProfileTab.PROFILE,
                        )
                    }
                    return Unit
                }
                val tag = viewModel.logTag
                Log.d(tag, "OLC-RTC: reserve channel requested")
                // Wrapped so that a failing log sink cannot abort the connect.
                runCatching { AppLog.sink?.invoke(tag, "OLC-RTC: reserve channel requested", null) }
                // The result of this request is not used; only the reserve request below decides the outcome.
                runCatching { viewModel.api.connect(session.token, null, false) }
                // Failures are caught here instead of thrown, so the bootstrap fallback below can
                // inspect the error.
                val result = runCatching { viewModel.requestSession(session.token) }
                val config = result.getOrNull()
                if (config != null) {
                    viewModel.state.update {
                        it.copy(
                            isLoading = false,
                            selectedServerId = config.serverId,
                            tunnel = it.tunnel.copy(
                                publicIp = config.publicIp,
                                country = config.serverCountry,
                            ),
                            statusMessage = "\u041f\u043e\u0434\u043a\u043b\u044e\u0447\u0435\u043d\u043e \u0447\u0435\u0440\u0435\u0437 \u0440\u0435\u0437\u0435\u0440\u0432\u043d\u044b\u0439 \u043a\u0430\u043d\u0430\u043b.",
                        )
                    }
                    return Unit
                }
                val error = result.exceptionOrNull()
                // Only errors the coordinator counts as retryable reach the bootstrap fallback;
                // other errors, and a failed bootstrap, fall through to the throw.
                if (error != null && viewModel.isRetryableBackendReachabilityError(error)) {
                    Log.d(tag, "OLC-RTC: main API unreachable, trying bootstrap instead")
                    runCatching {
                        AppLog.sink?.invoke(tag, "OLC-RTC: main API unreachable, trying bootstrap instead", null)
                    }
                    // On success, only the status and loading flag change; the selected server and
                    // tunnel details stay as they were.
                    if (viewModel.bootstrapTunnel()) {
                        viewModel.state.update {
                            it.copy(
                                isLoading = false,
                                statusMessage = "\u041f\u043e\u0434\u043a\u043b\u044e\u0447\u0435\u043d\u043e \u0447\u0435\u0440\u0435\u0437 \u0440\u0435\u0437\u0435\u0440\u0432\u043d\u044b\u0439 \u043a\u0430\u043d\u0430\u043b.",
                            )
                        }
                        return Unit
                    }
                }
                // The original error is rethrown. A new exception is made only when
                // `requestSession` returned null without throwing.
                throw error
                    ?: IllegalStateException("\u0420\u0435\u0437\u0435\u0440\u0432\u043d\u044b\u0439 \u043a\u0430\u043d\u0430\u043b \u0441\u0435\u0439\u0447\u0430\u0441 \u043d\u0435\u0434\u043e\u0441\u0442\u0443\u043f\u0435\u043d. \u041f\u043e\u043f\u0440\u043e\u0431\u0443\u0439\u0442\u0435 \u043f\u043e\u0437\u0436\u0435.")
            }
            else -> {
                val store = target as FileBackedStore
                // A failed read is turned into a failure state carrying the current version.
                val state: StoreState = try {
                    store.readStateOrRecover(true)
                } catch (throwable: Throwable) {
                    // The version is read from the coordinator at the time of the failure.
                    ReadFailure(throwable, store.coordinator.getVersion())
                }
                // The second element is always true, whether or not the read succeeded.
                return state to true
            }
        }
    }
}
