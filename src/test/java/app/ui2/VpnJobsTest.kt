package app.ui2

import android.content.Intent
import app.dashboard.TunnelState
import app.stub.BackendStub
import com.pelneno.app.MainActivity
import com.pelneno.app.vpn.PelneNoService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowVpnService

/** The VPN side of the coordinator: paywall, connect through the service, disconnect, split tunnelling. */
@RunWith(RobolectricTestRunner::class)
class VpnJobsTest {
    private lateinit var backend: BackendStub
    private lateinit var activity: MainActivity
    private lateinit var vm: MainViewModel

    @Before
    fun setUp() {
        backend = BackendStub.start()
        System.setProperty("pelneno.api.url", backend.apiUrl)
        System.setProperty("pelneno.bootstrap.url", backend.bootstrapUrl)
        activity = Robolectric.buildActivity(MainActivity::class.java).create().get()
        vm = activity.viewModel
    }

    @After
    fun tearDown() = backend.stop()

    /** Runs the command that AndroidVpnController sent to PelneNoService, as the system would. */
    private fun runServiceCommand(action: String): Intent {
        val app = shadowOf(activity.application)
        var intent: Intent? = null
        vm.await { intent = app.nextStartedService?.takeIf { i -> i.action == action } ?: intent; intent != null }
        Robolectric.buildService(PelneNoService::class.java, intent).create().startCommand(0, 1)
        return intent!!
    }

    @Test
    fun unpaidConnectShowsThePaywallThenPaidConnectsAndDisconnects() {
        vm.signUp("joe@example.com", "secret123")
        vm.prepareVpn(activity)
        assertTrue(vm.await { it.showPaywall }.showPaywall)

        vm.payForPlan("month")
        backend.markInvoicePaid(vm.await { it.dashboard.latestInvoice != null }.dashboard.latestInvoice!!.invoiceId)
        vm.await { it.dashboard.userProfile!!.subscriptionActive }
        vm.onServerSelected("de-fra")

        vm.prepareVpn(activity)
        assertTrue(vm.await { it.showDisclosure }.showDisclosure)
        ShadowVpnService.setPrepareResult(null)
        vm.acceptVpnDisclosure(activity)
        val connect = runServiceCommand("com.pelneno.app.action.CONNECT")
        val connected = vm.await(60) { it.dashboard.statusMessage == "VPN подключен." }
        assertEquals(TunnelState.CONNECTED, connected.dashboard.tunnel.status)
        assertEquals("de-fra", connected.dashboard.selectedServerId)
        assertEquals("Германия", connect.getStringExtra("extra_country"))

        vm.prepareVpn(activity)
        runServiceCommand("com.pelneno.app.action.DISCONNECT")
        val off = vm.await { it.dashboard.statusMessage == "VPN отключен." && it.dashboard.tunnel.status == TunnelState.DISCONNECTED }
        assertEquals("joe", off.dashboard.session!!.displayName)
    }

    @Test
    fun splitTunnelChoiceIsSavedForTheService() {
        vm.connectTunnel(activity)
        assertFalse(vm.await { it.splitTunnel.isOpen }.splitTunnel.enabled)
        vm.setSplitTunnelEnabled(true, activity)
        vm.toggleSplitTunnelApp("org.example.bank", activity)
        vm.toggleSplitTunnelApp("org.example.chat", activity)
        vm.toggleSplitTunnelApp("org.example.chat", activity)
        val prefs = activity.getSharedPreferences("kosher_vpn_split_tunnel", 0)
        assertTrue(prefs.getBoolean("enabled", false))
        assertEquals(setOf("org.example.bank"), prefs.getStringSet("excluded_packages", null))

        vm.closeSplitTunnel()
        vm.connectTunnel(activity)
        val reopened = vm.await { it.splitTunnel.isOpen && !it.splitTunnel.isLoadingApps }.splitTunnel
        assertTrue(reopened.enabled)
        assertEquals(setOf("org.example.bank"), reopened.excludedPackages)
    }
}
