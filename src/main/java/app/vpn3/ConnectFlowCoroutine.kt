/*
 * Runs the VPN connect sequence as a suspend function over the coordinator's shared state flow. It
 * needs a session and stops early when a loaded profile shows no active subscription. It then
 * tries an API connect on the selected server and on every other listed server. If those attempts
 * fail without a refusing error, it tries a session request, then the bootstrap tunnel, and
 * finally rethrows the last failure. Each success writes its status into state and returns.
 */
package app.vpn3

import android.util.Log
import app.dashboard.ProfileTab
import app.logging.AppLog
import java.util.Locale
import kotlinx.coroutines.flow.update

internal class ConnectFlowCoroutine(private val viewModel: VpnCoordinator) : suspend () -> Unit {
    override suspend fun invoke() {
        val initial = viewModel.state.value
        // Without a session the flow aborts with an IllegalStateException carrying the sign-in
        // message, before any state change.
        val session = initial.session
            ?: error("Сначала войдите в аккаунт.")
        val profile = initial.userProfile
        // A null profile is not treated as expired. Only a loaded profile without an active
        // subscription stops the flow, which then returns normally and points the user to the
        // profile tab.
        if (profile != null && !profile.subscriptionActive) {
            viewModel.state.update { current ->
                current.copy(
                    isLoading = false,
                    statusMessage = "Бесплатный период закончился. Перейдите в Профиль и выберите премиум тариф.",
                    activeSection = ProfileTab.PROFILE,
                )
            }
            return
        }
        val primaryServerId = initial.selectedServer?.id
        // Puts the selected server first and the rest after it, skipping ids equal to the selected
        // one; e.g. selected b with servers a, b, c gives b, a, c. With nothing selected and no
        // servers, the list is a single null, so the API picks the server.
        val serverIds: List<String?> = buildList<String?> {
            add(primaryServerId)
            initial.servers.map { it.id }.forEach { serverId ->
                if (serverId != primaryServerId) add(serverId)
            }
        }.filterNotNull().ifEmpty { listOf(null) }

        var lastError: Throwable? = null
        var apiUnreachable = false
        for ((index, serverId) in serverIds.withIndex()) {
            if (index > 0) {
                viewModel.state.update {
                    it.copy(
                        isLoading = true,
                        statusMessage = "Основной сервер не ответил. Пробуем резервный регион...",
                    )
                }
            }
            try {
                val config = try {
                    viewModel.api.connect(session.token, serverId, false)
                } catch (error: Throwable) {
                    // An unreachable API makes the remaining servers pointless, so go straight to the fallback.
                    if (viewModel.isRetryableBackendReachabilityError(error)) {
                        Log.e(viewModel.logTag, "OLC-RTC: API unreachable, skipping remaining servers", error)
                        runCatching {
                            // The sink call is wrapped in runCatching so a throwing log sink
                            // cannot break the connect flow.
                            AppLog.sink?.invoke(viewModel.logTag, "OLC-RTC: API unreachable, skipping remaining servers", error)
                        }
                        // The outer catch reads this flag after the rethrow and ends the loop,
                        // unless the error is also a refusing one.
                        apiUnreachable = true
                    }
                    throw error
                }
                // An attempt counts only once both the API config and the local tunnel succeed; a
                // failure in either goes to the catch below.
                viewModel.vpnController.connect(config)
                viewModel.state.update {
                    it.copy(
                        isLoading = false,
                        statusMessage = if (index == 0) "VPN подключен." else "VPN подключен через резервный сервер.",
                        selectedServerId = config.serverId,
                        tunnel = it.tunnel.copy(
                            publicIp = config.publicIp,
                            country = config.serverCountry,
                        ),
                    )
                }
                return
            } catch (error: Throwable) {
                lastError = error
                AppLog.w(viewModel.logTag, "VPN connect attempt failed | serverId=${serverId ?: "<auto>"} | attempt=${index + 1}/${serverIds.size} | ${error.message}", error)
                // Matching uses the trimmed message lowercased with Locale.ROOT, so a null or
                // blank message never refuses and the loop moves on.
                val normalizedMessage = error.message?.trim()?.lowercase(Locale.ROOT).orEmpty()
                val escalationRefused = !normalizedMessage.isBlank() && (
                    normalizedMessage.contains("permission") ||
                        normalizedMessage.contains("no active subscription") ||
                        normalizedMessage.contains("device limit") ||
                        normalizedMessage.contains("device_limit_reached") ||
                        normalizedMessage.contains("сначала войдите") ||
                        normalizedMessage.contains("no internet") ||
                        normalizedMessage.contains("нет подключения к интернету")
                    )
                // Refusing errors are rethrown at once, skipping the remaining servers and both
                // fallback paths.
                if (escalationRefused) {
                    AppLog.w(viewModel.logTag, "OLC-RTC: escalation refused for this error, giving up | message=${error.message}", null)
                    throw error
                }
                if (apiUnreachable) {
                    break
                }
            }
        }
        val fallbackStartMessage = "OLC-RTC: starting OLC RTC fallback | apiUnreachable=$apiUnreachable"
        Log.d(viewModel.logTag, fallbackStartMessage)
        runCatching { AppLog.sink?.invoke(viewModel.logTag, fallbackStartMessage, null) }
        // A failure here is logged and swallowed so the bootstrap path still runs.
        val fallbackConfig = runCatching { viewModel.requestSession(session.token) }
            .onFailure { failure ->
                val failureMessage = "OLC-RTC: fallback failed | ${failure.message}"
                Log.e(viewModel.logTag, failureMessage, failure)
                runCatching { AppLog.sink?.invoke(viewModel.logTag, failureMessage, failure) }
            }
            .getOrNull()
        if (fallbackConfig != null) {
            Log.d(viewModel.logTag, "OLC-RTC: fallback connected successfully")
            runCatching { AppLog.sink?.invoke(viewModel.logTag, "OLC-RTC: fallback connected successfully", null) }
            viewModel.state.update {
                it.copy(
                    isLoading = false,
                    selectedServerId = fallbackConfig.serverId,
                    statusMessage = "Ваше устройство подключено.",
                    tunnel = it.tunnel.copy(
                        publicIp = fallbackConfig.publicIp,
                        country = fallbackConfig.serverCountry,
                    ),
                )
            }
            return
        }
        Log.d(viewModel.logTag, "OLC-RTC: escalating to bootstrap/static path")
        runCatching { AppLog.sink?.invoke(viewModel.logTag, "OLC-RTC: escalating to bootstrap/static path", null) }
        // The bootstrap path gives no config, so only staticTunnelActive is set, and the server
        // and tunnel fields keep their earlier values.
        if (viewModel.bootstrapTunnel()) {
            Log.d(viewModel.logTag, "OLC-RTC: bootstrap/static tunnel is up")
            runCatching { AppLog.sink?.invoke(viewModel.logTag, "OLC-RTC: bootstrap/static tunnel is up", null) }
            viewModel.state.update {
                it.copy(
                    isLoading = false,
                    statusMessage = "Ваше устройство подключено.",
                    staticTunnelActive = true,
                )
            }
            return
        }
        throw lastError ?: error("VPN connection failed")
    }
}
