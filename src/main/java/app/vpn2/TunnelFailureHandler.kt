/*
 * Starts the tunnel for a config. If that throws, the error is turned into a short user-facing
 * reason and logged. TunnelController is then put into ERROR with that reason, and the service
 * stops with its foreground notification removed.
 */
package app.vpn2

import android.app.Service
import app.diagnostics.NetworkDiagnostics
import com.pelneno.app.vpn.PelneNoService
import com.pelneno.shared.models.ConnectionConfig

class TunnelFailureHandler(
   private val service: PelneNoService,
   private val config: ConnectionConfig,
) {
   suspend fun run() {
      runCatching {
         PelneNoService.startTunnel(
            service,
            config,
         )
      }.onFailure { error ->
         val recentLogs = synchronized(service.recentLogs) { service.recentLogs.joinToString(" | ") }
         // A null message is rendered as "null" here. Lowercasing makes every check below
         // case-insensitive.
         val detail = listOf(error.message, recentLogs).joinToString(" | ").lowercase()
         // The first matching branch wins, so order matters: "dns lookup timed out" gives DNS
         // failure, and "tls handshake timeout" gives Reality handshake failure, not a timeout.
         val friendly = when {
            detail.contains("no internet") -> "No internet"
            detail.contains("no such host") || detail.contains("dns") ||
               detail.contains("unable to resolve") -> "DNS failure"
            detail.contains("reality") || detail.contains("tls") ||
               detail.contains("handshake") -> "Reality handshake failure"
            detail.contains("timeout") || detail.contains("timed out") -> "Connection timeout"
            detail.contains("network is unreachable") || detail.contains("no route to host") ||
               detail.contains("connection refused") || detail.contains("reset by peer") ||
               detail.contains(
                  "server unreachable",
               ) -> "Server unreachable"
            detail.contains("invalid vpn configuration") || detail.contains(
               "placeholder reality public key",
            ) || detail.contains("missing config") -> "Invalid VPN configuration"
            detail.contains("connectivity probe failed") || detail.contains(
               "probe failed",
            ) -> "VPN connected, but traffic did not pass through the tunnel"
            else -> error.message ?: "Failed to establish VPN tunnel"
         }
         android.util.Log.e(service.logTag, "VPN tunnel failed | $friendly", error)
         runCatching { app.logging.AppLog.sink?.invoke(service.logTag, "VPN tunnel failed | $friendly", error) }
         NetworkDiagnostics.logStageError("service", error)
         TunnelController.markError(friendly)
         // Removes the notification before the service stops itself.
         service.stopForeground(Service.STOP_FOREGROUND_REMOVE)
         service.stopSelf()
      }
   }
}
