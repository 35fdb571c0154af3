/*
 * Runs the PelneNoService VPN service under Robolectric against loopback servers: echo listeners
 * act as VPN servers and probe targets, an HTTP server answering 204 is the internet check, and a
 * closed port is the API. connect() runs AndroidVpnController.connect on an IO coroutine, catches
 * the start intent it sends, builds and starts the service from it, then awaits the connect. The
 * tests read results from the shared TunnelController state, the notifications, the VPN builder
 * config and the NetworkDiagnostics report. setUp resets that state and the system properties
 * before each test, and tearDown destroys every service and closes every server.
 */
package com.pelneno.app.vpn

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.test.core.app.ApplicationProvider
import app.dashboard.TunnelState
import app.diagnostics.NetworkDiagnostics
import app.diagnostics.ProbeStage
import com.sun.net.httpserver.HttpServer
import host.ShadowVpnServiceBuilder
import app.vpn2.AndroidVpnController
import app.vpn2.TunnelController
import com.pelneno.shared.models.ConnectionConfig
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.ServerSocket
import java.net.Socket
import kotlin.concurrent.thread
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
class PelneNoServiceTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val loopback = InetAddress.getByName("127.0.0.1")
    /**
     * Every listener a test opens is kept here and closed in tearDown, which also ends its accept
     * loop.
     */
    private val listeners = mutableListOf<ServerSocket>()

    /** A local TCP listener that echoes what it gets (the VPN server and the probe target). */
    private fun listener(): ServerSocket = ServerSocket(0, 50, loopback).also { server ->
        listeners += server
        // The accept loop runs on a daemon thread, so it never keeps the JVM alive.
        thread(isDaemon = true) {
            while (!server.isClosed) {
                // Once the socket is closed, accept throws; runCatching turns that into null and
                // the loop stops.
                val socket = runCatching { server.accept() }.getOrNull() ?: break
                // Each connection echoes on its own thread until the peer closes, and errors are
                // swallowed so that a reset connection does not fail the test.
                thread(isDaemon = true) { runCatching { socket.use { it.getInputStream().copyTo(it.getOutputStream()) } } }
            }
        }
    }

    /**
     * Binds a free port and releases it at once, giving a port with no listener left on it.
     */
    private fun closedPort(): Int = ServerSocket(0, 50, loopback).use { it.localPort }

    /**
     * A minimal Xray config with one VLESS outbound to 127.0.0.1. Its port is the primary port the
     * connect tries, as the VPN server check below shows.
     */
    private fun xrayJson(port: Int) =
        """{"outbounds":[{"protocol":"vless","settings":{"vnext":[{"address":"127.0.0.1","port":$port}]}}]}"""

    /**
     * Answers every path with 204 and no body (length -1). It serves as the internet check target,
     * and in one test as the API too.
     */
    private val http = HttpServer.create(InetSocketAddress(loopback, 0), 0).apply {
        createContext("/") { exchange -> exchange.sendResponseHeaders(204, -1); exchange.close() }
        start()
    }

    @Before
    fun setUp() {
        // the internet target answers; the API server's address has nothing listening (backend stopped)
        System.setProperty("pelneno.diagnostics.google.url", "http://127.0.0.1:${http.address.port}/generate_204")
        System.setProperty("pelneno.api.url", "http://127.0.0.1:${closedPort()}/backend/")
        // The probe port is an echo listener, and the SOCKS traffic check below connects to it as
        // well.
        System.setProperty("pelneno.probe.port", listener().localPort.toString())
        // TunnelController state lives across the tests of this JVM, so it is reset before each
        // one.
        TunnelController.resetState()
        // the device is this machine: its ABI, and a default network with internet
        ShadowBuild.setSupportedAbis(arrayOf(if (System.getProperty("os.arch") == "aarch64") "arm64-v8a" else "x86_64"))
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setNetworkCapabilities(
            connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) },
        )
    }

    @After
    fun tearDown() {
        // Every service a test built is destroyed, so a tunnel left by a failed assertion does not
        // carry into the next test.
        services.forEach { it.onDestroy() }
        listeners.forEach { it.close() }
        http.stop(0)
    }

    private val services = mutableListOf<PelneNoService>()

    /**
     * Polls every 50 ms for up to 5 s and returns silently on timeout, so callers must assert
     * afterwards.
     */
    private fun waitUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5_000
        while (!condition() && System.currentTimeMillis() < deadline) Thread.sleep(50)
    }

    /** Runs AndroidVpnController.connect and hands the service the intent it sent; [destroyed]: the service is destroyed at once. */
    private fun connect(config: ConnectionConfig, destroyed: Boolean = false): PelneNoService {
        // connect runs on Dispatchers.IO, which keeps this thread free to pick up the start intent
        // and run the service while connect is still going.
        val connecting = CoroutineScope(Dispatchers.IO).async { AndroidVpnController(app).connect(config) }
        var intent: Intent? = null
        val deadline = System.currentTimeMillis() + 30_000
        // Checks Robolectric's queue of started services every 20 ms for up to 30 s. If no intent
        // arrives, the service below is built from a null intent.
        while (intent == null && System.currentTimeMillis() < deadline) {
            intent = shadowOf(app).nextStartedService
            if (intent == null) Thread.sleep(20)
        }
        // Robolectric only records startService, so the service is created from the intent here
        // and gets onStartCommand with start id 1.
        val service = Robolectric.buildService(PelneNoService::class.java, intent).create().startCommand(0, 1).get()
        services += service
        if (destroyed) {
            service.onDestroy()
            // The connect is cancelled and never awaited, so no failure from it reaches the
            // caller; the test checks only the state.
            connecting.cancel()
        } else {
            // Waits up to 90 s. An exception from connect is rethrown here, which
            // noReachableServerEndsInAnErrorThatSaysWhere relies on.
            runBlocking { withTimeout(90_000) { connecting.await() } }
        }
        return service
    }

    @Test
    fun connectFallsBackToTheNextPortAndReportsTheTunnel() {
        // An echo listener used as the VPN server on the fallback port.
        val server = listener()
        // split tunnelling: the chosen apps that are installed bypass the VPN
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "org.example.bank" })
        // commit writes synchronously, so the split-tunnel settings are in place before connect
        // starts.
        app.getSharedPreferences("kosher_vpn_split_tunnel", Context.MODE_PRIVATE).edit()
            .putBoolean("enabled", true).putStringSet("excluded_packages", setOf("org.example.bank", "org.example.gone")).commit()
        // The Xray port is closed and the only fallback is the live listener, so reaching
        // CONNECTED shows that the fallback port was used.
        val config = ConnectionConfig(
            "fi-1", "Finland", "127.0.0.1", "198.51.100.7", "vless://id@127.0.0.1?security=reality&type=tcp",
            xrayJson(closedPort()), fallbackPorts = listOf(server.localPort), mtuCandidates = listOf(1400),
            probeHosts = listOf("127.0.0.1"),
        )
        val service = connect(config)

        val state = TunnelController.state.value
        assertEquals(TunnelState.CONNECTED, state.status)
        assertEquals("198.51.100.7", state.publicIp)
        assertEquals("Finland", state.country)
        assertEquals("reality", state.transportType)
        // The app's own package comes first. Of the two chosen apps only the installed one is
        // excluded, so org.example.gone is absent.
        assertEquals(listOf(app.packageName, "org.example.bank"), ShadowVpnServiceBuilder.lastConfig.disallowedApplications)
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // Waits for the active text before checking that exactly one notification remains.
        waitUntil { notifications.allNotifications.any { shadowOf(it).contentText == "Secure tunnel active" } }
        assertEquals("Secure tunnel active", shadowOf(notifications.allNotifications.single()).contentText)
        assertEquals("Kosher VPN", shadowOf(notifications.allNotifications.single()).contentTitle)

        // traffic through the tunnel's SOCKS inbound moves the counters
        Socket(Proxy(Proxy.Type.SOCKS, InetSocketAddress("127.0.0.1", 10808))).use { socket ->
            socket.connect(InetSocketAddress.createUnresolved("127.0.0.1", System.getProperty("pelneno.probe.port")!!.toInt()))
            // 64 KiB go out and the same 65536 bytes are read back from the echo listener;
            // readNBytes blocks until all of them arrive or the stream ends.
            socket.getOutputStream().write(ByteArray(64 * 1024))
            socket.getInputStream().readNBytes(64 * 1024)
        }
        waitUntil { TunnelController.state.value.trafficStats.bytesIn > 0 }
        assertTrue(TunnelController.state.value.trafficStats.bytesIn > 0)

        // the diagnostics report shows the checks and stages of this connect, and where the chain breaks
        val report = NetworkDiagnostics.diagnosticsFlow.value.report!!
        // Keys take the form Google/STARTED, the target name and probe phase joined by a slash,
        // each mapped to whether that check succeeded.
        val checks = report.reachabilityChecks.associate { "${it.targetName}/${it.phase}" to it.success }
        assertEquals(true, checks["Google/STARTED"])
        assertEquals(false, checks["API server/STARTED"])
        assertEquals(false, checks["VPN server/STARTED"]) // the primary port has no server
        // Waits for at least one FINISHED-phase check before the events and the assessment are
        // read.
        waitUntil { NetworkDiagnostics.diagnosticsFlow.value.report!!.reachabilityChecks.any { it.phase == ProbeStage.FINISHED } }
        val stages = NetworkDiagnostics.diagnosticsFlow.value.report!!.events.map { it.stage }
        assertTrue(stages.containsAll(listOf("config_loaded", "xray_started", "tun", "probe", "successfully_connected")))
        assertTrue(NetworkDiagnostics.diagnosticsFlow.value.report!!.xrayLogTail.any { it.startsWith("Xray stand-in started") })
        // The API check failed, so the assessment places the break at the API server or VPN-config
        // step, even though the tunnel connected with the test's own config.
        assertEquals(
            "Цепочка обрывается на доступе к API серверу или на получении VPN-конфигурации.",
            NetworkDiagnostics.diagnosticsFlow.value.report!!.assessment.chainBreak,
        )

        // disconnect sends another intent that Robolectric does not deliver, so it is passed to
        // onStartCommand here with start id 2.
        AndroidVpnController(app).disconnect()
        service.onStartCommand(shadowOf(app).nextStartedService, 0, 2)
        waitUntil { TunnelController.state.value.status == TunnelState.DISCONNECTED }
        assertEquals(TunnelState.DISCONNECTED, TunnelController.state.value.status)
    }

    @Test
    fun noReachableServerEndsInAnErrorThatSaysWhere() {
        // The API now answers through the 204 server, so the assessment has to place the break
        // past the API stage.
        System.setProperty("pelneno.api.url", "http://127.0.0.1:${http.address.port}/backend/")
        // With no fallback ports and a closed primary port, there is no server to reach.
        val config = ConnectionConfig(
            "fi-1", "Finland", "127.0.0.1", "198.51.100.7", "vless://id@127.0.0.1?security=reality&type=tcp",
            xrayJson(closedPort()), mtuCandidates = listOf(1400), probeHosts = listOf("127.0.0.1"),
        )
        // runCatching captures the failure rethrown by the awaited connect instead of letting it
        // fail the test.
        val error = runCatching { connect(config) }.exceptionOrNull()

        assertEquals("Server unreachable", error?.message)
        assertEquals(TunnelState.ERROR, TunnelController.state.value.status)
        // The API and internet checks pass, so the assessment places the break after tunnel start,
        // where traffic does not get through.
        assertEquals(
            "Цепочка доходит до старта туннеля, но трафик не проходит через него.",
            NetworkDiagnostics.diagnosticsFlow.value.report!!.assessment.chainBreak,
        )
    }

    @Test
    fun aConnectStillRunningEndsWithTheService() {
        // The VPN server here is a live listener, so the connect could succeed if the service
        // stayed up.
        val config = ConnectionConfig(
            "fi-1", "Finland", "127.0.0.1", "198.51.100.7", "vless://id@127.0.0.1?security=reality&type=tcp",
            xrayJson(listener().localPort), mtuCandidates = listOf(1400), probeHosts = listOf("127.0.0.1"),
        )
        connect(config, destroyed = true)

        // Unless CONNECTED appears, this waits the full 5 s, giving a late connect time to show;
        // the next line then requires that it never did.
        waitUntil { TunnelController.state.value.status == TunnelState.CONNECTED }
        assertNotEquals(TunnelState.CONNECTED, TunnelController.state.value.status)
    }

    @Test
    fun reserveChannelConnectsThroughAnOlcRtcSessionUntilTheSystemRevokesIt() {
        // The server fields are empty and only the OLC-RTC room, key, provider and transport are
        // set, so the connect is expected to report olc_rtc as its transport.
        val config = ConnectionConfig(
            "olcrtc", "", "", "", "", "", probeHosts = listOf("127.0.0.1"),
            olcRtcRoom = "room-1", olcRtcKey = "key-1", olcRtcProvider = "jitsi", olcRtcTransport = "datachannel",
        )
        val service = connect(config)

        assertEquals(TunnelState.CONNECTED, TunnelController.state.value.status)
        assertEquals("olc_rtc", TunnelController.state.value.transportType)

        // onRevoke is the VpnService callback Android makes when the VPN is taken away, such as by
        // another VPN app; here the test calls it directly.
        service.onRevoke()
        waitUntil { TunnelController.state.value.status == TunnelState.DISCONNECTED }
        assertEquals(TunnelState.DISCONNECTED, TunnelController.state.value.status)
    }
}
