/*
 * Runs the post-tunnel network check through a SOCKS proxy on loopback port 10808. Any failure of
 * that check is turned into log entries: the Android log, the optional app log sink and a
 * "postflight" diagnostics stage.
 */
package app.vpn2

import app.diagnostics.NetworkDiagnostics
import com.pelneno.app.vpn.PelneNoService
import java.net.InetSocketAddress
import java.net.Proxy

class PostVpnDiagnostics(
   private val service: PelneNoService,
   private val attempt: TransportAttempt,
) {
   suspend fun run() {
      runCatching {
         val config = attempt.config
         val proxy = Proxy(
            Proxy.Type.SOCKS,
            InetSocketAddress(
               "127.0.0.1",
               10808,
            ),
         )
         NetworkDiagnostics.runPostTunnelCheck(proxy)
      }.onFailure { error ->
         service.logTag.let { tag ->
            android.util.Log.e(tag, "Post-VPN diagnostics failed", error)
            // Wrapped so that a throwing sink cannot skip the stage log below.
            runCatching { app.logging.AppLog.sink?.invoke(tag, "Post-VPN diagnostics failed", error) }
         }
         NetworkDiagnostics.logStageError("postflight", error)
      }
   }
}
