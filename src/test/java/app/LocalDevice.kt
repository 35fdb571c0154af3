/*
 * Prepares the Robolectric environment for a real connect. It sets the host ABI and an
 * internet-capable default network, and starts a loopback echo server whose port goes to
 * BackendStub and to the pelneno.probe.port property.
 */
package app

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.test.core.app.ApplicationProvider
import app.stub.BackendStub
import java.net.InetAddress
import java.net.ServerSocket
import kotlin.concurrent.thread
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * This machine as the device a connect runs on (its ABI, a default network with internet), with the
 * VPN server and the probe target a local listener that echoes what it gets; close the returned listener.
 */
fun localDeviceAndVpnServer(backend: BackendStub): ServerSocket {
    // Only an aarch64 host is reported as arm64-v8a; every other host arch is reported as x86_64.
    ShadowBuild.setSupportedAbis(arrayOf(if (System.getProperty("os.arch") == "aarch64") "arm64-v8a" else "x86_64"))
    val connectivity = ApplicationProvider.getApplicationContext<Application>().getSystemService(ConnectivityManager::class.java)
    shadowOf(connectivity).setNetworkCapabilities(
        connectivity.activeNetwork,
        ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) },
    )
    val server = ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"))
    backend.vpnServerPort = server.localPort
    System.setProperty("pelneno.probe.port", server.localPort.toString())
    // The accept loop ends when close makes accept throw. Each connection echoes on its own daemon
    // thread until the client closes it, and daemon threads do not keep the JVM alive.
    thread(isDaemon = true) {
        while (!server.isClosed) {
            val socket = runCatching { server.accept() }.getOrNull() ?: break
            thread(isDaemon = true) { runCatching { socket.use { it.getInputStream().copyTo(it.getOutputStream()) } } }
        }
    }
    return server
}
