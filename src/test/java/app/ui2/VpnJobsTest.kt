/*
 * Exercises the VPN side of the coordinator under Robolectric: the paywall, connecting through
 * PelneNoService, disconnecting, the reserve channel, the bootstrap fallback when the API is gone,
 * and saved split-tunnel choices. Two BackendStub instances run, one for the API and one used only
 * for its bootstrap URL, so the API can be stopped while bootstrap stays reachable.
 * localDeviceAndVpnServer supplies a listener for the tunnel. Robolectric only records started
 * services, so deliverServiceCommands feeds each recorded intent into one PelneNoService, and
 * awaitWithService alternates that delivery with vm.await until the state matches.
 */
package app.ui2

import app.dashboard.ProfileTab
import app.dashboard.TunnelState
import android.os.Looper
import java.net.ServerSocket
import java.time.Duration
import kotlinx.coroutines.flow.update
import app.localDeviceAndVpnServer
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
import org.robolectric.android.controller.ServiceController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowVpnService

/** The VPN side of the coordinator: paywall, connect through the service, disconnect, split tunnelling. */
@RunWith(RobolectricTestRunner::class)
class VpnJobsTest {
    private lateinit var backend: BackendStub
    private lateinit var bootstrapHost: BackendStub
    private lateinit var activity: MainActivity
    private lateinit var vm: MainViewModel
    private lateinit var listener: ServerSocket

    @Before
    fun setUp() {
        backend = BackendStub.start()
        System.setProperty("pelneno.api.url", backend.apiUrl)
        // the bootstrap host is a host of its own, still there when the API is not
        bootstrapHost = BackendStub.start()
        System.setProperty("pelneno.bootstrap.url", bootstrapHost.bootstrapUrl)
        // The listener is built around the API stub and closed in tearDown.
        listener = localDeviceAndVpnServer(backend)
        activity = Robolectric.buildActivity(MainActivity::class.java).create().get()
        vm = activity.viewModel
    }

    @After
    fun tearDown() {
        // service stays null in tests that never delivered a service command.
        service?.destroy()
        listener.close()
        backend.stop()
        bootstrapHost.stop()
    }

    /**
     * Built on the first delivered command and reused after that, so every command reaches the
     * same service instance.
     */
    private var service: ServiceController<PelneNoService>? = null
    /**
     * Start id for startCommand, incremented once per command.
     */
    private var commands = 0

    /** The system's part: each command AndroidVpnController sends goes to the one PelneNoService. */
    private fun deliverServiceCommands() {
        while (true) {
            // nextStartedService takes the recorded intents in order, and null ends the loop.
            val intent = shadowOf(activity.application).nextStartedService ?: return
            val controller = service ?: Robolectric.buildService(PelneNoService::class.java, intent).create().also { service = it }
            controller.withIntent(intent).startCommand(0, ++commands)
        }
    }

    /**
     * Up to 90 seconds of wall time. Each pass first delivers pending commands, then awaits for at
     * most one second; with that limit vm.await returns instead of failing, so the condition is
     * checked again here.
     */
    private fun awaitWithService(condition: (UiState) -> Boolean): UiState {
        val deadline = System.currentTimeMillis() + 90_000
        while (System.currentTimeMillis() < deadline) {
            deliverServiceCommands()
            val state = vm.await(seconds = 1, condition = condition)
            if (condition(state)) return state
        }
        throw AssertionError("timed out; state: ${vm.uiStateFlow.value.dashboard}")
    }

    /** A paid account that has accepted the disclosure and given the system VPN consent. */
    private fun signUpPaidWithVpnConsent(email: String) {
        vm.signUp(email, "secret123")
        vm.payForPlan("month")
        backend.markInvoicePaid(vm.await { it.dashboard.latestInvoice != null }.dashboard.latestInvoice!!.invoiceId)
        vm.await { it.dashboard.userProfile!!.subscriptionActive }
        // Writes the disclosure-accepted flag directly, so connecting skips the disclosure step,
        // then marks VPN consent as given.
        activity.getSharedPreferences("kosher_vpn_compliance", 0).edit().putBoolean("vpn_disclosure_accepted", true).commit()
        ShadowVpnService.setPrepareResult(null)
    }

    @Test
    fun unpaidConnectShowsThePaywallThenPaidConnectsAndDisconnects() {
        vm.signUp("joe@example.com", "secret123")
        vm.prepareVpn(activity)
        // Connecting unpaid opens the paywall first.
        assertTrue(vm.await { it.showPaywall }.showPaywall)

        vm.payForPlan("month")
        backend.markInvoicePaid(vm.await { it.dashboard.latestInvoice != null }.dashboard.latestInvoice!!.invoiceId)
        vm.await { it.dashboard.userProfile!!.subscriptionActive }
        vm.onServerSelected("de-fra")

        vm.prepareVpn(activity)
        // Paid, but with no disclosure accepted yet: the disclosure is shown before anything
        // connects.
        assertTrue(vm.await { it.showDisclosure }.showDisclosure)
        ShadowVpnService.setPrepareResult(null)
        // Consent is given before the action, so the connect goes through the service and ends on
        // the chosen de-fra server.
        MainScreenAction(vm, activity, 7).invoke()
        val connected = awaitWithService { !it.dashboard.isLoading && it.dashboard.tunnel.status == TunnelState.CONNECTED }
        assertEquals("VPN подключен.", connected.dashboard.statusMessage)
        assertEquals("de-fra", connected.dashboard.selectedServerId)
        assertEquals("Германия", connected.dashboard.tunnel.country)

        // prepareVpn while connected disconnects, and the account session survives it.
        vm.prepareVpn(activity)
        val off = awaitWithService { it.dashboard.statusMessage == "VPN отключен." && it.dashboard.tunnel.status == TunnelState.DISCONNECTED }
        assertEquals("joe@example.com", off.dashboard.session!!.displayName)
    }

    @Test
    fun reserveChannelNeedsAPaidAccount() {
        vm.signUp("kim@example.com", "secret123")
        vm.onWhitelistClick()
        activity.getSharedPreferences("kosher_vpn_compliance", 0).edit().putBoolean("vpn_disclosure_accepted", true).commit()
        ShadowVpnService.setPrepareResult(null)
        // The reserve channel is refused for an unpaid account: the tunnel stays disconnected and
        // the profile tab opens.
        MainScreenAction(vm, activity, 1).invoke()
        val refused = vm.await { it.dashboard.statusMessage.startsWith("Бесплатный период закончился") }
        assertEquals(TunnelState.DISCONNECTED, refused.dashboard.tunnel.status)
        assertEquals(ProfileTab.PROFILE, refused.dashboard.activeSection)
    }

    @Test
    fun paidReserveChannelConnectsThroughAnOlcRtcSession() {
        signUpPaidWithVpnConsent("lea@example.com")
        MainScreenAction(vm, activity, 1).invoke()
        val connected = awaitWithService { !it.dashboard.isLoading && it.dashboard.tunnel.status == TunnelState.CONNECTED }
        assertTrue(connected.dashboard.selectedServerId!!.isNotBlank())
        // The paid reserve connection picks a server itself and uses the olc_rtc transport.
        assertEquals("olc_rtc", connected.dashboard.tunnel.transportType)
    }

    @Test
    fun bootstrapTunnelOfTheConnectFallbackStaysUpPastThePaymentWindowOnlyWhenPaid() {
        signUpPaidWithVpnConsent("max@example.com")
        // The API stub stops after payment while bootstrapHost keeps answering, so the connect
        // falls back to the bootstrap tunnel, marked by staticTunnelActive.
        backend.stop()
        // sessionTimeoutMs is the payment window; moving the main looper clock by this much runs
        // whatever is scheduled within it.
        val window = Duration.ofMillis(vm.coordinator.sessionTimeoutMs)
        val rescued = { state: UiState -> !state.dashboard.isLoading && state.dashboard.staticTunnelActive && state.dashboard.tunnel.status == TunnelState.CONNECTED }

        vm.prepareVpn(activity)
        awaitWithService(rescued)
        shadowOf(Looper.getMainLooper()).idleFor(window)
        // For a paid account the tunnel is still up after the window has passed.
        assertTrue(rescued(awaitWithService { true }))

        vm.prepareVpn(activity)
        awaitWithService { it.dashboard.tunnel.status == TunnelState.DISCONNECTED }
        // A disconnect and a reconnect start a new window for the unpaid case.
        vm.prepareVpn(activity)
        awaitWithService(rescued)
        // the subscription has run out by the time the window ends
        vm.coordinator.state.update { it.copy(userProfile = it.userProfile!!.copy(subscriptionActive = false)) }
        shadowOf(Looper.getMainLooper()).idleFor(window)
        val closed = awaitWithService { it.dashboard.tunnel.status == TunnelState.DISCONNECTED }
        // When the window ends on an unpaid profile, the tunnel is closed and the status points to
        // the plans.
        assertEquals("Чтобы пользоваться VPN, выберите тариф в разделе «Профиль».", closed.dashboard.statusMessage)
    }

    @Test
    fun splitTunnelChoiceIsSavedForTheService() {
        MainScreenAction(vm, activity, 3).invoke()
        // Split tunnelling starts disabled when its panel first opens.
        assertFalse(vm.await { it.splitTunnel.isOpen }.splitTunnel.enabled)
        vm.setSplitTunnelEnabled(true, activity)
        vm.toggleSplitTunnelApp("org.example.bank", activity)
        vm.toggleSplitTunnelApp("org.example.chat", activity)
        // Toggling chat twice removes it again, so only bank stays excluded in the saved
        // preferences.
        vm.toggleSplitTunnelApp("org.example.chat", activity)
        val prefs = activity.getSharedPreferences("kosher_vpn_split_tunnel", 0)
        assertTrue(prefs.getBoolean("enabled", false))
        assertEquals(setOf("org.example.bank"), prefs.getStringSet("excluded_packages", null))

        vm.closeSplitTunnel()
        // Reopening reads the saved choice back once the app list has loaded.
        MainScreenAction(vm, activity, 3).invoke()
        val reopened = vm.await { it.splitTunnel.isOpen && !it.splitTunnel.isLoadingApps }.splitTunnel
        assertTrue(reopened.enabled)
        assertEquals(setOf("org.example.bank"), reopened.excludedPackages)
    }
}
