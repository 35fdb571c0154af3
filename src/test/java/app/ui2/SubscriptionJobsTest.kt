/*
 * Covers the subscription flows against a BackendStub: the plans and the prompt after sign-up, the
 * paywall when connecting unpaid, an invoice paid through the stub, the expiry reminder and the
 * Telegram link. setUp starts the stub, sets its URLs as system properties and only then creates
 * the activity, whose view model all tests share. The expiry test writes profiles straight into
 * the coordinator's state flow to set the remaining days, and the view model derives
 * expiryReminderDays from that.
 */
package app.ui2

import android.net.Uri
import app.dashboard.ProfileTab
import app.stub.BackendStub
import com.google.firebase.analytics.FirebaseAnalytics
import com.pelneno.app.MainActivity
import java.net.URL
import java.time.Duration
import java.time.Instant
import kotlinx.coroutines.flow.update
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowVpnService

/** Plans, payment, paywall, reminder and conversion event; the Telegram link. */
@RunWith(RobolectricTestRunner::class)
class SubscriptionJobsTest {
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

    /**
     * Counts recorded events named subscription_paid; the tests compare counts taken before and
     * after, not absolute values.
     */
    private fun paidEvents() = FirebaseAnalytics.getInstance(activity).events.count { it.first == "subscription_paid" }

    @Test
    fun paywallThenPaymentThenActive() {
        val signedUp = vm.signUp("gus@example.com", "secret123")
        // The stub offers two plans, month and year, and an inactive account gets the subscription
        // prompt.
        assertEquals(listOf("month", "year"), signedUp.dashboard.plans.map { it.id })
        assertTrue(vm.await { it.subscriptionPromptVisible }.subscriptionPromptVisible)

        // Dismissed, the prompt stays away for this user.
        vm.dismissInactiveSubscriptionSheet()
        // A refresh reloads the account; waiting for its status message shows the prompt stays
        // hidden even after fresh data.
        vm.refresh()
        assertFalse(vm.await { it.dashboard.statusMessage == "Аккаунт обновлен." }.subscriptionPromptVisible)

        // Connecting without a subscription opens the paywall and switches to the profile tab.
        vm.prepareVpn(activity)
        val paywall = vm.await { it.showPaywall }
        assertEquals(ProfileTab.PROFILE, paywall.dashboard.activeSection)

        vm.openPaymentPlans()
        vm.await { it.showPaymentPlans }
        val before = paidEvents()
        vm.payForPlan("month")
        val invoiceState = vm.await { it.pendingUrl != null }
        val invoice = invoiceState.dashboard.latestInvoice!!
        // The invoice's payment URL becomes pendingUrl so that it can be opened.
        assertEquals(invoice.paymentUrl, invoiceState.pendingUrl)
        assertEquals("Счет создан. Завершите оплату в открывшемся окне.", invoiceState.dashboard.statusMessage)
        // The payment page answers unpaid, and polling keeps the account inactive.
        assertTrue(URL(invoice.paymentUrl).readText().contains("не оплачен"))
        // A plain two-second wait: the short limit makes await return rather than fail while the
        // view model polls the unpaid invoice.
        vm.await(seconds = 2) { false }
        assertFalse(vm.uiStateFlow.value.dashboard.userProfile!!.subscriptionActive)
        assertTrue(vm.uiStateFlow.value.showPaywall)

        // Once the stub marks the invoice paid, polling makes the subscription active, the paywall
        // closes and one paid event is logged; the later refresh logs no second one.
        backend.markInvoicePaid(invoice.invoiceId)
        val active = vm.await { it.dashboard.userProfile!!.subscriptionActive }
        assertFalse(active.showPaywall)
        assertEquals(before + 1, paidEvents())
        vm.refresh()
        vm.await { it.dashboard.statusMessage == "Аккаунт обновлен." }
        assertEquals(before + 1, paidEvents())
    }

    @Test
    fun expiryReminderShowsOncePerThreshold() {
        vm.signUp("hal@example.com", "secret123")
        vm.payForPlan("month")
        backend.markInvoicePaid(vm.await { it.dashboard.latestInvoice != null }.dashboard.latestInvoice!!.invoiceId)
        val paid = vm.await { it.dashboard.userProfile!!.subscriptionActive }.dashboard.userProfile!!
        // A freshly paid month has more than six days left, so there is no reminder yet.
        assertNull(paid.subscriptionDaysLeft?.takeIf { it <= 6 })
        assertNull(vm.uiStateFlow.value.expiryReminderDays)

        // The period nears its end: two days left.
        val ending = paid.copy(subscriptionExpireAt = Instant.now().plus(Duration.ofDays(2)).plus(Duration.ofHours(1)).toString())
        // Two days and one hour left counts as 2 days, which brings up the reminder.
        vm.coordinator.state.update { it.copy(userProfile = ending) }
        assertEquals(2, vm.await { it.expiryReminderDays != null }.expiryReminderDays)
        vm.dismissExpiryReminder()
        // After dismissal, a change within the same threshold (only the name differs) does not
        // bring the reminder back, even after a one-second settle.
        vm.coordinator.state.update { it.copy(userProfile = ending.copy(name = "hal2")) }
        assertNull(vm.await(seconds = 1) { false }.expiryReminderDays)
        // The next threshold (1 day) of the same period shows it once more.
        val lastDay = ending.copy(subscriptionExpireAt = Instant.now().plus(Duration.ofHours(25)).toString())
        // Twenty-five hours left counts as 1 day, a new threshold, so the reminder shows once
        // more.
        vm.coordinator.state.update { it.copy(userProfile = lastDay) }
        assertEquals(1, vm.await { it.expiryReminderDays != null }.expiryReminderDays)
    }

    @Test
    fun telegramLinkOpensTheBotThenReportsLinked() {
        vm.signUp("ida@example.com", "secret123")
        // The VPN consent is asked first; once given, linking goes on (the VPN stays down: unpaid).
        MainScreenAction(vm, activity, 4).invoke()
        // The first action stops at the system VPN consent, exposed as permissionIntent.
        assertNotNull(vm.await { it.permissionIntent != null }.permissionIntent)
        // With a null prepare result VpnService.prepare reports consent as given, so the repeated
        // action goes on to linking.
        ShadowVpnService.setPrepareResult(null)
        MainScreenAction(vm, activity, 4).invoke()
        // The wait is raised to 60 seconds, since the link comes only after the connect attempt.
        val botUrl = vm.await(seconds = 60) { it.pendingUrl != null }.pendingUrl!!
        vm.onPendingUrlOpened()
        // The bot's Start is pressed with the link's token, and no user name is passed this time.
        backend.pressStart(Uri.parse(botUrl).getQueryParameter("start")!!)

        // Once linked, the same action reports the link as existing and leaves no link pending; a
        // refresh then shows telegramLinked.
        MainScreenAction(vm, activity, 4).invoke()
        val linked = vm.await(seconds = 60) { it.dashboard.statusMessage == "Telegram уже привязан к аккаунту." }
        assertNull(linked.pendingUrl)
        vm.refresh()
        assertTrue(vm.await { it.dashboard.statusMessage == "Аккаунт обновлен." }.dashboard.userProfile!!.telegramLinked)
    }
}
