/*
 * Starts and stops the VPN service through intents and waits for the shared tunnel state to
 * settle. connect picks a transport label from the config and records diagnostics. It then marks
 * the tunnel as connecting and starts the foreground service with the config fields as extras.
 * After that it suspends in waitForConnection until TunnelController reports CONNECTED or ERROR. A
 * timeout or an ERROR snapshot reaches the caller as an IllegalStateException. disconnect sends a
 * stop intent; if sending fails, it stops the service and resets the state directly.
 */
package app.vpn2

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.core.content.ContextCompat
import com.pelneno.app.vpn.PelneNoService
import com.pelneno.shared.models.ConnectionConfig
import app.diagnostics.NetworkDiagnostics
import app.dashboard.TunnelSnapshot
import app.dashboard.TunnelState
import app.logging.AppLog
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withTimeoutOrNull
import java.util.ArrayList

class AndroidVpnController(
    val appContext: Context,
) {
    /**
     * This is TunnelController's shared flow, so every instance of this class observes the same
     * state.
     */
    val dispatcher: StateFlow<TunnelSnapshot> = TunnelController.state

    suspend fun waitForConnection() {
        // Waits up to 110 seconds for the first CONNECTED or ERROR snapshot; on timeout the block
        // yields null and the elvis throws.
        val snapshot = withTimeoutOrNull(110000L) {
            TunnelCollectContinuation(this@AndroidVpnController).invoke(this)
        } ?: error("Connection timeout")
        if (snapshot.status == TunnelState.ERROR) {
            // An empty or whitespace-only message falls back to the generic text.
            error(snapshot.errorMessage.ifBlank { "VPN tunnel failed to start" })
        }
    }

    suspend fun connect(config: ConnectionConfig) {
        // The label goes to markConnecting. A room and key with blank xrayJson give olc_rtc.
        // Otherwise, a URI holding both type=ws and security=tls in any case gives ws_fallback.
        // Anything else is reality; for example, a room and key with non-blank xrayJson and no ws
        // parameters end up as reality.
        val stage = when {
            !config.olcRtcRoom.isNullOrBlank() &&
                !config.olcRtcKey.isNullOrBlank() &&
                config.xrayJson.isBlank() -> "olc_rtc"

            config.connectionUri.contains("type=ws", ignoreCase = true) &&
                config.connectionUri.contains("security=tls", ignoreCase = true) ->
                "ws_fallback"

            else -> "reality"
        }

        NetworkDiagnostics.startSession(config)
        // Diagnostic failures are logged and swallowed, so they never stop the connect.
        runCatching { NetworkDiagnostics.runPreTunnelCheck(config) }
            .onFailure {
                Log.e(TAG, "Failed to collect pre-VPN diagnostics", it)
                // The sink call has its own runCatching, so a failing logger cannot throw out of
                // onFailure.
                runCatching { AppLog.sink?.invoke(TAG, "Failed to collect pre-VPN diagnostics", it) }
            }

        val intent = Intent(appContext, PelneNoService::class.java).apply {
            action = "com.pelneno.app.action.CONNECT"
            putExtra("extra_connection_uri", config.connectionUri)
            putExtra("extra_xray_json", config.xrayJson)
            putExtra("extra_public_ip", config.publicIp)
            putExtra("extra_country", config.serverCountry)
            putExtra("extra_endpoint_ip", config.endpointIp)
            // The lists are copied because these Intent extra methods take an ArrayList.
            putIntegerArrayListExtra("extra_fallback_ports", ArrayList(config.fallbackPorts))
            putStringArrayListExtra("extra_dns_servers", ArrayList(config.dnsServers))
            putIntegerArrayListExtra("extra_mtu_candidates", ArrayList(config.mtuCandidates))
            putStringArrayListExtra("extra_probe_hosts", ArrayList(config.probeHosts))
            putStringArrayListExtra("extra_fallback_xray_jsons", ArrayList(config.fallbackXrayJsons))
            // The optional olc fields are added only when they are non-null, so the service sees
            // absent keys rather than null values.
            config.olcRtcRoom?.let { putExtra("extra_olc_rtc_room", it) }
            config.olcRtcKey?.let { putExtra("extra_olc_rtc_key", it) }
            config.olcRtcProvider?.let { putExtra("extra_olc_rtc_provider", it) }
            config.olcRtcTransport?.let { putExtra("extra_olc_rtc_transport", it) }
        }

        NetworkDiagnostics.logStage("vpn", "Dispatching VpnService connect intent.")
        TunnelController.markConnecting(config.publicIp, config.serverCountry, transportType = stage)
        ContextCompat.startForegroundService(appContext, intent)
        try {
            waitForConnection()
        } catch (error: Throwable) {
            NetworkDiagnostics.logStageError("vpn", error)
            throw error
        }
        NetworkDiagnostics.logStage("vpn", "AndroidVpnController observed CONNECTED state.")
    }

    fun disconnect() {
        val intent = Intent(appContext, PelneNoService::class.java).apply {
            action = "com.pelneno.app.action.DISCONNECT"
        }
        // startService can throw on Android when background service starts are not allowed, so the
        // failure path stops the service directly.
        runCatching {
            appContext.startService(intent)
        }.onFailure { error ->
            Log.e(TAG, "Failed to dispatch VPN disconnect command; stopping service directly", error)
            runCatching {
                AppLog.sink?.invoke(
                    TAG,
                    "Failed to dispatch VPN disconnect command; stopping service directly",
                    error,
                )
            }
            NetworkDiagnostics.logStageError("vpn", error)
            appContext.stopService(Intent(appContext, PelneNoService::class.java))
            // The state is reset here only on the failure path; a successful dispatch leaves it
            // unchanged.
            TunnelController.resetState()
        }
    }

    companion object {
        private const val TAG = "AndroidVpnController"
    }
}
