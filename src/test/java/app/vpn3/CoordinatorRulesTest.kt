/*
 * Checks VpnCoordinator.isRetryableBackendReachabilityError, which decides whether a failure means
 * the API could not be reached, which leads to the bootstrap fallback, or is the API's own answer.
 * The coordinator is built from a real KtorApiClient, AndroidVpnController and SessionStore on the
 * Robolectric application context, and only the classification method is called.
 */
package app.vpn3

import androidx.test.core.app.ApplicationProvider
import app.auth.KtorApiClient
import app.session.SessionStore
import app.vpn2.AndroidVpnController
import io.ktor.client.plugins.HttpRequestTimeoutException
import java.io.IOException
import java.net.ConnectException
import java.net.UnknownHostException
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Which failures mean "the API can't be reached" (bootstrap fallback) and which are the API's answer. */
@RunWith(RobolectricTestRunner::class)
class CoordinatorRulesTest {
    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val coordinator = VpnCoordinator(KtorApiClient(), AndroidVpnController(context), SessionStore(context))

    @Test
    fun reachabilityErrors() {
        assertTrue(coordinator.isRetryableBackendReachabilityError(ConnectException("refused")))
        // The cause chain counts: an IOException wrapping UnknownHostException is retryable, and
        // so are a refused connection and a Ktor request timeout.
        assertTrue(coordinator.isRetryableBackendReachabilityError(IOException("wrapped", UnknownHostException("api.example"))))
        assertTrue(coordinator.isRetryableBackendReachabilityError(HttpRequestTimeoutException("https://api.example/", 1000)))
        // IllegalStateExceptions that carry backend messages are treated as answers, not as
        // reachability failures.
        assertFalse(coordinator.isRetryableBackendReachabilityError(IllegalStateException("invalid credentials")))
        assertFalse(coordinator.isRetryableBackendReachabilityError(IllegalStateException("no active subscription")))
    }
}
