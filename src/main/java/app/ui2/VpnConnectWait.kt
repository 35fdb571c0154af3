/*
 * Tries to bring the VPN up before launching the link job, which is launched at once if the tunnel
 * is already CONNECTED. Otherwise, a pending system VPN permission intent is published for the UI
 * and the function returns without launching. If no permission is pending, it calls fetchVpnConfig
 * and waits up to 45 seconds for CONNECTED. A failed fetch or a timeout is only logged, and the
 * link job is launched either way.
 */
package app.ui2

import android.content.Context
import android.net.VpnService
import android.util.Log
import androidx.lifecycle.viewModelScope
import app.dashboard.TunnelState
import app.logging.AppLog
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

private const val VPN_CONNECT_TIMEOUT_MS = 45_000L

suspend fun ConnectVpnBeforeOpen(viewModel: MainViewModel, context: Context) {
    if (viewModel.uiStateFlow.value.dashboard.tunnel.status != TunnelState.CONNECTED) {
        val permissionIntent = runCatching {
            VpnService.prepare(context)
        }.getOrNull()
        if (permissionIntent != null) {
            viewModel.vpnIntentState.value = permissionIntent
            return
        }

        runCatching {
            viewModel.coordinator.fetchVpnConfig()
        }.onFailure { error ->
            Log.e(viewModel.logTag, "Failed to connect before opening Telegram", error)
            runCatching {
                AppLog.sink?.invoke(viewModel.logTag, "Failed to connect before opening Telegram", error)
            }
        }
        val connected = withTimeoutOrNull(VPN_CONNECT_TIMEOUT_MS) { VpnConnectWait(viewModel) } != null
        if (!connected) {
            val message = "VPN did not come up in time; opening Telegram anyway"
            Log.e(viewModel.logTag, message, null)
            runCatching {
                AppLog.sink?.invoke(viewModel.logTag, message, null)
            }
        }
    }
    viewModel.viewModelScope.launch { TelegramLinkJob(viewModel).run() }
}
