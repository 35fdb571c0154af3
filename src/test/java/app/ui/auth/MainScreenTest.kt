/*
 * Drives MainActivity's Compose UI under Robolectric as a user would, against BackendStub and a
 * loopback echo server. The RuleChain starts the backend and sets the URL properties before the
 * activity is created, and tears them down after it. All waiting goes through until: it advances
 * the main looper's virtual clock, hands pending service starts to a single PelneNoService, then
 * rechecks the condition. Clicking, reading toasts and catching opened pages all build on it.
 */
package app.ui.auth

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import app.localDeviceAndVpnServer
import app.stub.BackendStub
import com.pelneno.app.MainActivity
import com.pelneno.app.vpn.PelneNoService
import java.net.ServerSocket
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ServiceController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The jobs through the screen alone: typing and clicking on MainActivity, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    /**
     * Keeps the backend, the property setup and the echo server in one ExternalResource. That way
     * after() can also destroy a service started during the test before the servers close.
     */
    private val backend = object : ExternalResource() {
        lateinit var stub: BackendStub
        private lateinit var vpnServer: ServerSocket

        override fun before() {
            stub = BackendStub.start()
            System.setProperty("pelneno.api.url", stub.apiUrl)
            System.setProperty("pelneno.bootstrap.url", stub.bootstrapUrl)
            vpnServer = localDeviceAndVpnServer(stub)
        }

        override fun after() {
            service?.destroy()
            vpnServer.close()
            stub.stop()
        }
    }
    /**
     * Set on the first service command and destroyed in after(); stays null when a test never
     * starts the VPN.
     */
    private var service: ServiceController<PelneNoService>? = null

    /** The system's part: each command the app sends to its VPN service reaches the one PelneNoService */
    private fun deliverServiceCommands() {
        val app = shadowOf(ApplicationProvider.getApplicationContext<Application>())
        while (true) {
            // Drains the startService intents recorded by the shadow application. The first intent
            // creates the service, and every intent is then delivered through startCommand.
            val intent = app.nextStartedService ?: return
            val controller = service ?: Robolectric.buildService(PelneNoService::class.java, intent).create().also { service = it }
            controller.withIntent(intent).startCommand(0, 1)
        }
    }
    private val rule = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backend).around(rule)

    /** Whether the text is on the screen; a lazy page composes only what is in view, so its lists scroll to it */
    private fun shown(text: String, substring: Boolean): Boolean {
        val lists = rule.onAllNodes(hasScrollToNodeAction())
        // Scroll failures, such as a list that does not hold the text, are swallowed. Each
        // scrollable list is tried in turn before the text is searched for.
        lists.fetchSemanticsNodes().indices.forEach { runCatching { lists[it].performScrollToNode(hasText(text, substring)) } }
        return rule.onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty()
    }

    /** Waits while the app works: the main looper runs and its virtual time moves 200 ms a turn */
    private fun until(condition: () -> Boolean) {
        rule.waitUntil(20_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            // Robolectric does not start services by itself, so without this step a connect would
            // never reach PelneNoService and the wait would time out.
            deliverServiceCommands()
            condition()
        }
    }

    private fun waitFor(text: String, substring: Boolean = false) = until { shown(text, substring) }

    private fun click(text: String, substring: Boolean = false) {
        waitFor(text, substring)
        // waitFor comes first because onNodeWithText fails at once when the node is not composed
        // yet.
        rule.onNodeWithText(text, substring).performClick()
    }

    /**
     * A text field is matched by its label together with the set-text action, so a button with the
     * same words does not match.
     */
    private fun field(label: String): SemanticsNodeInteraction = rule.onNode(hasSetTextAction() and hasText(label))

    /** The latest status message (shown as a toast) once it starts with [prefix] */
    private fun toastFrom(prefix: String): String {
        // Matching by prefix keeps an older toast from an earlier step from satisfying the wait.
        until { ShadowToast.shownToastCount() > 0 && ShadowToast.getTextOfLatestToast().startsWith(prefix) }
        return ShadowToast.getTextOfLatestToast()
    }

    /** The page the app opened outside itself (payment page, support link) */
    private fun openedUrl(): String {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        var intent: Intent? = null
        // other activities started meanwhile (the notification permission request) are passed over
        until { shadowOf(app).nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW }?.also { intent = it } != null }
        return intent!!.dataString!!
    }

    /** Sign-up through the form: e-mail and password twice, the code from the (mail-less) server, confirm. */
    private fun signUp(email: String, password: String) {
        click("Войти")
        click("Регистрация")
        field("E-mail").performTextInput(email)
        field("Новый пароль").performTextInput(password)
        field("Повторите пароль").performTextInput(password)
        click("Получить код")
        // The code is read off the toast text after its "Dev-код: " marker.
        val code = toastFrom("SMTP не настроен. Dev-код: ").substringAfter("Dev-код: ")
        waitFor("Код из письма")
        field("Код из письма").performTextInput(code)
        click("Подтвердить")
        waitFor(email)
        // a new account is unpaid: the plans come up once
        waitFor("Тарифы")
        click("Закрыть")
    }

    @Test
    fun signUpChangePasswordLogOutAndLogIn() {
        signUp("ann@example.com", "secret123")

        click("Настройки")
        click("Сменить пароль")
        field("Новый пароль").performTextInput("better456")
        field("Повторите пароль").performTextInput("better456")
        click("Сохранить")
        assertEquals("Пароль обновлен.", toastFrom("Пароль"))

        click("Настройки")
        click("Выйти из аккаунта")
        assertEquals("Вы вышли из аккаунта.", toastFrom("Вы вышли"))
        click("Назад")

        click("Войти")
        field("E-mail").performTextInput("ann@example.com")
        field("Пароль").performTextInput("secret123")
        // The old password must fail first, with the backend's error text shown as a toast, before
        // the new password signs in.
        click("Войти")
        assertEquals("invalid credentials", toastFrom("invalid"))
        field("Пароль").performTextClearance()
        field("Пароль").performTextInput("better456")
        click("Войти")
        waitFor("ann@example.com")
    }

    @Test
    fun signInWithAnEmailCodeThenWithTelegram() {
        signUp("cy@example.com", "secret123")
        click("Настройки")
        click("Выйти из аккаунта")
        click("Назад")

        click("Войти")
        field("E-mail").performTextInput("cy@example.com")
        // Signing in by code sends no password. It uses the same code field and confirm button as
        // sign-up.
        click("Войти по коду из письма")
        val code = toastFrom("SMTP не настроен. Dev-код: ").substringAfter("Dev-код: ")
        field("Код из письма").performTextInput(code)
        click("Подтвердить")
        waitFor("cy@example.com")
        click("Закрыть")
        click("Настройки")
        click("Выйти из аккаунта")
        click("Назад")

        // The bot opens; pressing Start there signs the app in
        click("Войти")
        click("Войти через Telegram")
        val botUrl = android.net.Uri.parse(openedUrl())
        // The bot link carries the sign-in nonce as its start parameter. Pressing Start with it on
        // the backend completes the app's polling.
        backend.stub.pressStart(botUrl.getQueryParameter("start")!!, "tg_cy")
        waitFor("Telegram")
    }

    @Test
    fun chooseRegionPaywallBuyPlanAndConnect() {
        signUp("bob@example.com", "secret123")

        click("Регион", substring = true)
        click("🇩🇪 Германия, Франкфурт")
        waitFor("🇩🇪 Германия", substring = true)

        // An unpaid account meets the paywall instead of a connection
        click("Подключить")
        waitFor("Подписка не активна. Выберите тариф, чтобы подключиться.")
        click("1 месяц — 299 ₽")
        val paymentUrl = openedUrl()
        // The payment page opens outside the app under the backend's /pay/ path. Its last path
        // segment is the invoice id that markInvoicePaid takes.
        assertTrue(paymentUrl, paymentUrl.startsWith(backend.stub.baseUrl + "/pay/"))

        // The provider confirms; the app polls the account every 10 s until the subscription is active
        backend.stub.markInvoicePaid(paymentUrl.substringAfterLast('/'))
        // A custom wait moves virtual time 10 s per check, matching the polling interval. until's
        // 200 ms steps would need 50 turns per poll.
        rule.waitUntil(30_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
            rule.onAllNodesWithText("1 месяц, осталось дней", substring = true).fetchSemanticsNodes().isNotEmpty()
        }

        click("Подключить")
        click("Принимаю")
        // Accepting the disclosure is stored in the kosher_vpn_compliance prefs, which the test
        // checks directly.
        val accepted = ApplicationProvider.getApplicationContext<Context>()
            .getSharedPreferences("kosher_vpn_compliance", Context.MODE_PRIVATE).getBoolean("vpn_disclosure_accepted", false)
        assertTrue(accepted)
        // The system's VPN consent: the user allows it
        val activity = shadowOf(rule.activity)
        var consent: Intent? = null
        // The VPN consent request is the activity started for result with no action. It is
        // answered with RESULT_OK, as the system dialog would answer it.
        until { activity.nextStartedActivityForResult?.intent?.takeIf { it.action == null }?.also { consent = it } != null }
        activity.receiveResult(consent, Activity.RESULT_OK, null)
        // The connect succeeds against the echo server: a toast appears, then the connected status
        // with the chosen region kept.
        assertEquals("VPN подключен.", toastFrom("VPN"))
        waitFor("Подключено")
        waitFor("🇩🇪 Германия", substring = true)

        click("Отключить")
        // The "VPN от" prefix tells the disconnect toast apart from the earlier connect toast.
        assertEquals("VPN отключен.", toastFrom("VPN от"))
        waitFor("Не подключено")
    }

    @Test
    fun diagnosticsSupportAndLanguage() {
        // This test never signs in, so diagnostics, support and the language switch are all
        // reachable while signed out.
        click("Настройки")
        click("Диагностика сети")
        click("Скопировать отчёт")
        assertEquals("Отчёт диагностики скопирован.", toastFrom("Отчёт"))
        click("Назад")

        click("Настройки")
        click("Поддержка")
        click("Поддержка в Telegram")
        assertEquals("https://t.me/example_support", openedUrl())
        click("Назад")

        // Switching the language recomposes the screen in English and stores the tag in the
        // kosher_vpn_language prefs.
        click("English")
        waitFor("Network diagnostics")
        waitFor("Settings")
        val saved = ApplicationProvider.getApplicationContext<Context>()
            .getSharedPreferences("kosher_vpn_language", Context.MODE_PRIVATE).getString("language_tag", null)
        assertEquals("en", saved)
    }
}
