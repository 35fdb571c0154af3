/*
 * Holds the connect, disconnect, app-list and Telegram-link work as small classes, each with one
 * suspend run method. Each class keeps only the view model (and a context where one is needed) and
 * writes its results back into the view model's state flows or the coordinator's state.
 */
package app.ui2

import android.content.Context
import app.logging.AppLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/** Disconnect (the connect button while the tunnel is up or coming up). */
internal class ClearDataJob(private val viewModel: MainViewModel) {
    suspend fun run() {
        viewModel.coordinator.disconnect()
    }
}

/** Connect, once the disclosure and the system VPN consent are given. */
internal class ConnectionTelemetryJob(private val viewModel: MainViewModel) {
    suspend fun run() {
        // The flag brackets the whole connect call, so the screen shows connecting from before the
        // request until connect returns.
        viewModel._isConnectingState.value = true
        viewModel.coordinator.connect()
        viewModel._isConnectingState.value = false
    }
}

/**
 * Lists the installed apps (InstalledAppsLoader) for the split-tunnel screen, whose saved choice
 * MainScreenAction has already read from prefs kosher_vpn_split_tunnel.
 */
internal class SplitTunnelLoadJob(private val viewModel: MainViewModel, private val context: Context) {
    suspend fun run() {
        // The app list is read on the IO dispatcher, which keeps the loading work off the caller's
        // thread.
        val apps = withContext(Dispatchers.IO, InstalledAppsLoader(context, null) as suspend CoroutineScope.() -> List<InstalledApp>)
        viewModel.connectionInfoState.update { it.copy(apps = apps, isLoadingApps = false) }
    }
}

/** Asks the backend for a Telegram link token and opens the bot, or says the account is already linked. */
internal class TelegramLinkJob(private val viewModel: MainViewModel) {
    suspend fun run() {
        val coordinator = viewModel.coordinator
        coordinator.runAction("Открываем Telegram...") {
            // With no signed-in session, error throws, and runAction turns its message into the
            // status line before any API call is made.
            val session = coordinator.state.value.session ?: error("Сначала войдите в аккаунт.")
            val link = coordinator.api.createTelegramLinkToken(session.token)
            val botUrl = link.botUrl
            // alreadyLinked is checked first, so a linked account gets its message even when there
            // is no bot URL.
            val message = when {
                link.alreadyLinked -> "Telegram уже привязан к аккаунту."
                botUrl.isNullOrBlank() -> error("Привязка Telegram сейчас недоступна")
                else -> {
                    viewModel.pendingUrlState.value = botUrl
                    "Подтвердите привязку в Telegram."
                }
            }
            AppLog.d(viewModel.logTag, "Telegram link: alreadyLinked=${link.alreadyLinked}")
            // runAction leaves isLoading set when its body succeeds, so the block clears it here
            // together with the chosen message.
            coordinator.state.update { it.copy(isLoading = false, statusMessage = message) }
        }
    }
}
