/*
 * Runs the network diagnostics against local sockets and checks that the diagnostics page and its
 * share action carry the same report. A free port is taken and released so that nothing listens on
 * it, and the API URL points there so the API check fails. A local HTTP server answering 204
 * serves as the internet target. The pre-tunnel check runs directly through NetworkDiagnostics
 * before the page is opened, and the page then shows what that check recorded.
 */
package app.ui2

import android.content.Intent
import app.diagnostics.NetworkDiagnostics
import app.ui.auth.details
import com.pelneno.app.MainActivity
import com.pelneno.shared.models.ConnectionConfig
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The diagnostics page shows the report of the last connect, and share hands on its text. */
@RunWith(RobolectricTestRunner::class)
class DiagnosticsPageTest {
    @Test
    fun thePageShowsTheReportAndShareHandsOnItsText() {
        // Port 0 picks a free port; closing the socket inside use leaves a port that refuses
        // connections.
        val closed = ServerSocket(0, 50, InetAddress.getByName("127.0.0.1")).use { it.localPort }
        System.setProperty("pelneno.api.url", "http://127.0.0.1:$closed/backend/")
        // the internet target answers on this machine
        val internet = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0).apply {
            // 204 with a length of -1 sends headers and no body.
            createContext("/") { it.sendResponseHeaders(204, -1); it.close() }
            start()
        }
        System.setProperty("pelneno.diagnostics.google.url", "http://127.0.0.1:${internet.address.port}/")
        val activity = Robolectric.buildActivity(MainActivity::class.java).create().get()
        val vm = activity.viewModel
        // The config's outbound also points at the closed port on 127.0.0.1.
        val config = ConnectionConfig(
            "fi-1", "Finland", "127.0.0.1", "198.51.100.7", "",
            """{"outbounds":[{"settings":{"vnext":[{"address":"127.0.0.1","port":$closed}]}}]}""",
        )
        // A session is started for the config, and runBlocking lets the check finish before the
        // page is opened.
        NetworkDiagnostics.startSession(config)
        runBlocking { NetworkDiagnostics.runPreTunnelCheck(config) }

        vm.openNetworkDiagnostics()
        // Waits for the page to be shown and for its checks to be loaded, then expects a failed
        // entry for the API server.
        val shown = vm.await { it.showDiagnostics && it.diagnostics?.reachabilityChecks?.isNotEmpty() == true }
        assertTrue(shown.diagnostics!!.reachabilityChecks.any { it.targetName == "API server" && !it.success })
        // the page reads as the copied report, a line each
        assertTrue(shown.diagnostics.details.any { it.trim().startsWith("STARTED API server http://127.0.0.1:$closed/backend/ fail") })

        vm.shareNetworkDiagnostics(activity)
        // Share starts a chooser, and the send intent with the report text sits inside it as
        // EXTRA_INTENT.
        val chooser = shadowOf(activity.application).nextStartedActivity
        @Suppress("DEPRECATION")
        val text = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        // The shared text names where the chain breaks and repeats the failed API line that the
        // page showed.
        assertTrue(text, text.contains("Цепочка обрывается на доступе к API серверу"))
        assertTrue(text, text.contains("API server http://127.0.0.1:$closed/backend/ fail"))

        vm.closeNetworkDiagnostics()
        vm.await { !it.showDiagnostics }
        internet.stop(0)
    }
}
