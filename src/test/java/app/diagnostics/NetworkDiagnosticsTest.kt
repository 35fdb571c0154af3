/*
 * Tests how NetworkDiagnostics turns logged checks, pre-tunnel runs and stage errors into the
 * assessment of its current report. Each test calls startSession first. The assessment is read
 * from diagnosticsFlow right after each change.
 */
package app.diagnostics

import com.pelneno.shared.models.ConnectionConfig
import com.sun.net.httpserver.HttpServer
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NetworkDiagnosticsTest {
    private val loopback = InetAddress.getByName("127.0.0.1")
    private val config = ConnectionConfig("fi-1", "Finland", "127.0.0.1", "198.51.100.7", "", "{}")

    @Test
    fun theLatestCheckOfATargetDecidesTheAssessment() {
        // A port taken and released at once gives an address nothing listens on, so the first
        // pre-tunnel check finds the API unreachable.
        val port = ServerSocket(0, 50, loopback).use { it.localPort }
        System.setProperty("pelneno.api.url", "http://127.0.0.1:$port/backend/")
        NetworkDiagnostics.startSession(config)
        runBlocking { NetworkDiagnostics.runPreTunnelCheck(config) }
        assertEquals(false, NetworkDiagnostics.diagnosticsFlow.value.report!!.assessment.apiAccessible)

        // the backend comes back on the same address: a re-run shows it reachable
        val backend = HttpServer.create(InetSocketAddress(loopback, port), 0).apply {
            createContext("/") { it.sendResponseHeaders(200, -1); it.close() }
            start()
        }
        try {
            runBlocking { NetworkDiagnostics.runPreTunnelCheck(config) }
            assertEquals(true, NetworkDiagnostics.diagnosticsFlow.value.report!!.assessment.apiAccessible)
        } finally {
            backend.stop(0)
        }
    }

    @Test
    fun namesFailingWhileTheRawIpAnswersIsADnsIssue() {
        NetworkDiagnostics.startSession(config)
        // Two named targets failing on their own do not flag DNS. The flag rises only once a
        // raw-IP target succeeds alongside them.
        NetworkDiagnostics.logCheck(ReachabilityCheck(ProbeStage.STARTED, "Google", "x", "https-direct", false, null, 1L, "ConnectException: failed to connect", null, 0))
        NetworkDiagnostics.logCheck(ReachabilityCheck(ProbeStage.STARTED, "Cloudflare", "x", "https-direct", false, null, 1L, "SocketTimeoutException: timeout", null, 0))
        assertEquals(false, NetworkDiagnostics.diagnosticsFlow.value.report!!.assessment.dnsIssueSuspected)
        NetworkDiagnostics.logCheck(ReachabilityCheck(ProbeStage.STARTED, "1.1.1.1", "x", "https-direct", true, 200, 1L, null, null, 0))
        assertEquals(true, NetworkDiagnostics.diagnosticsFlow.value.report!!.assessment.dnsIssueSuspected)
    }

    @Test
    fun aFailedTunnelProbeBreaksTheChainAfterTheTunnelStarted() {
        System.setProperty("pelneno.api.url", "http://127.0.0.1:${ServerSocket(0, 50, loopback).use { it.localPort }}/")
        NetworkDiagnostics.startSession(config)
        // The direct checks succeed while the service and vpn stages both fail. The assessment
        // places the break after tunnel start and gives the text about traffic not passing through
        // the tunnel.
        NetworkDiagnostics.logCheck(ReachabilityCheck(ProbeStage.STARTED, "Google", "x", "https-direct", true, 204, 1L, null, null, 0))
        NetworkDiagnostics.logCheck(ReachabilityCheck(ProbeStage.STARTED, "API server", "x", "https-direct", true, 200, 1L, null, null, 0))
        NetworkDiagnostics.logStageError("service", IOException("Connectivity probe failed"))
        NetworkDiagnostics.logStageError("vpn", IllegalStateException("Server unreachable"))

        assertEquals(
            "Цепочка доходит до старта туннеля, но трафик не проходит через него.",
            NetworkDiagnostics.diagnosticsFlow.value.report!!.assessment.chainBreak,
        )
    }
}
