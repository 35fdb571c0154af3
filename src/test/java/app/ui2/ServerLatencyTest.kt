/*
 * Checks that the view model measures latency for every server a signed-up account receives, with
 * a local ServerSocket as the target; its port is passed in a system property. In the first round
 * every listed server must get a value of at least 1. After the socket closes, a later round must
 * report every server as null, which shows that measurement repeats. The stub and the socket are
 * released in finally, so a failure still frees them.
 */
package app.ui2

import app.stub.BackendStub
import com.pelneno.app.MainActivity
import java.net.InetAddress
import java.net.ServerSocket
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The view model measures each server's latency (NetworkDiagnostics.measureLatencies) on this machine. */
@RunWith(RobolectricTestRunner::class)
class ServerLatencyTest {
    @Test
    fun latenciesAreMeasuredAgainstTheLocalServers() {
        val backend = BackendStub.start()
        // The socket only listens; accept is never called here.
        val server = ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"))
        System.setProperty("pelneno.api.url", backend.apiUrl)
        System.setProperty("pelneno.bootstrap.url", backend.bootstrapUrl)
        System.setProperty("pelneno.ping.port", server.localPort.toString())
        try {
            val vm = Robolectric.buildActivity(MainActivity::class.java).create().get().viewModel
            val servers = vm.signUp("lat@example.com", "secret123").dashboard.servers.map { it.id }

            val measured = vm.await { it.serverLatencies.isNotEmpty() }.serverLatencies
            // Every server id that signUp returned must have an entry, and no other keys are
            // allowed.
            assertEquals(servers.toSet(), measured.keys)
            assertEquals(true, measured.values.all { it != null && it >= 1 })

            // the servers stop answering: the next round reports them unreachable
            server.close()
            // all { it == null } also holds for an empty map, so the outer assertion requires the
            // map to be non-empty as well.
            assertEquals(true, vm.await { state -> state.serverLatencies.values.all { it == null } }.serverLatencies.isNotEmpty())
        } finally {
            // close on an already closed ServerSocket has no effect, so calling it again here is
            // harmless.
            server.close()
            backend.stop()
        }
    }
}
