/*
 * Drives the account flows end to end through MainViewModel's public methods, with MainActivity
 * created under Robolectric and a BackendStub started for each test. The stub's URLs reach the app
 * through system properties that are set before any activity is built. Each step calls a
 * view-model method and then waits in await, which takes turns running the main looper and polling
 * uiStateFlow until a condition holds, because the stub answers on its own threads. The signUp
 * helper walks through the register form, the dev code and verification, and most tests start from
 * the signed-in state it returns. idle, await and signUp are internal, so other test classes in
 * this package reuse them.
 */
package app.ui2

import android.content.Intent
import android.net.Uri
import android.os.Looper
import app.stub.BackendStub
import com.pelneno.app.MainActivity
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The account jobs, each from the view model's public method against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {
    /**
     * Started anew before each test and stopped after it.
     */
    private lateinit var backend: BackendStub

    @Before
    fun setUp() {
        backend = BackendStub.start()
        // These must be set before start() creates the activity; the Google auth URL is a path on
        // the same stub.
        System.setProperty("pelneno.api.url", backend.apiUrl)
        System.setProperty("pelneno.bootstrap.url", backend.bootstrapUrl)
        System.setProperty("pelneno.google.auth.url", backend.baseUrl + "/google/auth")
    }

    @After
    fun tearDown() = backend.stop()

    @Test
    fun signUpThenLogOutThenPasswordLogin() {
        val vm = start().get().viewModel
        // signUp returns only once a profile has arrived, so the status, email, inactive
        // subscription and the three listed servers can be read at once.
        val state = vm.signUp("ann@example.com", "secret123")
        assertEquals("Email подтвержден: ann@example.com", state.dashboard.statusMessage)
        assertEquals("ann@example.com", state.dashboard.userProfile!!.email)
        assertFalse(state.dashboard.userProfile!!.subscriptionActive)
        assertEquals(3, state.dashboard.servers.size)

        vm.onLogout()
        // Logout completes asynchronously, so the test waits for its status message before
        // checking that the session is gone.
        val out = vm.await { it.dashboard.statusMessage == "Вы вышли из аккаунта." }
        assertNull(out.dashboard.session)

        vm.openLogin()
        vm.onAuthEmailChanged("ann@example.com")
        // A wrong password first: the backend's error text lands in the status message unchanged,
        // and no session is set.
        vm.onAuthPasswordChanged("wrong-pass1")
        vm.loginWithPassword()
        assertNull(vm.await { it.dashboard.statusMessage == "invalid credentials" }.dashboard.session)
        vm.onAuthPasswordChanged("secret123")
        vm.loginWithPassword()
        val back = vm.await { it.dashboard.session != null }
        assertEquals("Вы вошли как ann@example.com", back.dashboard.statusMessage)
        // A successful login also closes the login form.
        assertFalse(back.loginForm.visible)
    }

    @Test
    fun codeLoginShowsInlineErrorsThenSignsIn() {
        val vm = start().get().viewModel
        vm.openLogin()
        // A malformed address is rejected by the form's own check and shown as an inline message.
        vm.onAuthEmailChanged("not-an-email")
        vm.requestLoginCode()
        assertEquals("Введите корректный e-mail.", vm.await { it.loginForm.inlineMessage != null }.loginForm.inlineMessage)

        // Surrounding spaces and capitals are accepted: the form then holds the trimmed,
        // lower-cased address, as the next asserts show.
        vm.onAuthEmailChanged(" Bob@Example.com ")
        vm.requestLoginCode()
        val verify = vm.await { it.loginForm.screen == AuthMode.VERIFY }
        assertEquals(AppScreen.LOGIN, verify.loginForm.codePurpose)
        assertEquals("bob@example.com", verify.loginForm.email)
        // The code is read from the status message after the "Dev-код: " prefix; if the prefix
        // were absent, substringAfter would return the whole message.
        val code = verify.dashboard.statusMessage.substringAfter("Dev-код: ")

        // Two characters fail the four-character length check and produce an inline message.
        vm.onAuthCodeChanged("12")
        vm.verifyEmailCode()
        assertEquals("Введите код из 4 символов из письма.", vm.await { it.loginForm.inlineMessage != null }.loginForm.inlineMessage)
        // Picks a four-character code that differs from the real one: ZZZZ, or YYYY when the real
        // code happens to be ZZZZ.
        vm.onAuthCodeChanged(if (code == "ZZZZ") "YYYY" else "ZZZZ")
        vm.verifyEmailCode()
        assertNull(vm.await { it.dashboard.statusMessage == "invalid code" }.dashboard.session)

        // A new code is requested. The wait also requires isLoading to be false, so the message
        // read belongs to the new request. The code is lower-cased, which shows that verification
        // accepts it in lower case.
        vm.requestLoginCode()
        vm.onAuthCodeChanged(vm.await { it.dashboard.statusMessage.contains("Dev-код") && !it.dashboard.isLoading }
            .dashboard.statusMessage.substringAfter("Dev-код: ").lowercase())
        vm.verifyEmailCode()
        assertEquals("bob@example.com", vm.await { it.dashboard.session != null }.dashboard.userProfile!!.email)
    }

    @Test
    fun resetPasswordThenLogInWithTheNewOne() {
        val vm = start().get().viewModel
        vm.signUp("cid@example.com", "secret123")
        vm.onLogout()
        vm.await { it.dashboard.session == null }

        vm.openResetPassword()
        vm.onAuthEmailChanged("cid@example.com")
        // Reset checks the new password before requesting a code: five characters fail the
        // eight-character minimum.
        vm.onAuthPasswordChanged("short")
        vm.onAuthConfirmPasswordChanged("short")
        vm.requestPasswordResetCode()
        assertEquals("Пароль должен быть не короче 8 символов.", vm.await { it.loginForm.inlineMessage != null }.loginForm.inlineMessage)
        vm.onAuthPasswordChanged("newsecret9")
        vm.onAuthConfirmPasswordChanged("newsecret9")
        vm.requestPasswordResetCode()
        // The VERIFY screen remembers that the code is for a reset, and verifying it also signs
        // the user in.
        val verify = vm.await { it.loginForm.screen == AuthMode.VERIFY }
        assertEquals(AppScreen.RESET_PASSWORD, verify.loginForm.codePurpose)
        vm.onAuthCodeChanged(verify.dashboard.statusMessage.substringAfter("Dev-код: "))
        vm.verifyEmailCode()
        vm.await { it.dashboard.session != null }
        vm.onLogout()
        vm.await { it.dashboard.session == null }

        vm.openLogin()
        vm.onAuthEmailChanged("cid")
        vm.onAuthPasswordChanged("newsecret9")
        vm.loginWithPassword()
        assertEquals("cid@example.com", vm.await { it.dashboard.session != null }.dashboard.userProfile!!.email)
    }

    @Test
    fun aSavedSessionIsRestoredAtTheNextStart() {
        val first = start()
        // The user id comes from the session in the state that signUp returns; destroy ends the
        // first activity.
        val userId = first.get().viewModel.signUp("dan@example.com", "secret123").dashboard.session!!.userId
        first.destroy()

        // A second activity, with no sign-in, must come up with the same user id and the signed-in
        // status.
        val restored = start().get().viewModel.await { it.dashboard.userProfile != null }
        assertEquals(userId, restored.dashboard.session!!.userId)
        assertEquals("Вы вошли как dan@example.com", restored.dashboard.statusMessage)
    }

    @Test
    fun googleSignInComesBackThroughMainActivity() {
        val controller = start()
        val vm = controller.get().viewModel
        // The screen action starts an activity whose data URL is the consent page. shadowOf
        // records that intent instead of opening a browser.
        MainScreenAction(vm, controller.get(), 2).invoke()
        val consentPage = shadowOf(controller.get()).nextStartedActivity.dataString
        // The browser: the consent page redirects to the app link with the id token and state.
        val redirect = (URL(consentPage).openConnection() as HttpURLConnection)
            .apply { instanceFollowRedirects = false }.getHeaderField("Location")

        // The state parameter is tampered with (prefixed with x), so this redirect must be
        // refused: after a looper pass there is still no session. Only the untouched redirect
        // signs in.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(redirect.replace("state=", "state=x"))))
        idle()
        assertNull(vm.uiStateFlow.value.dashboard.session)
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(redirect)))
        assertEquals("google.user@example.com", vm.await { it.dashboard.session != null }.dashboard.userProfile!!.email)
    }

    @Test
    fun telegramSignInWaitsForTheBot() {
        val vm = start().get().viewModel
        vm.onTelegramSignIn()
        // pendingUrl is the bot link; its start parameter is the token the stub needs in order to
        // act out the user pressing Start as tg_eve.
        val botUrl = vm.await { it.pendingUrl != null }.pendingUrl!!
        assertEquals("Подтвердите вход в Telegram — окно можно не закрывать", vm.uiStateFlow.value.loginForm.inlineMessage)
        backend.pressStart(Uri.parse(botUrl).getQueryParameter("start")!!, "tg_eve")
        // The view model keeps waiting until the bot confirms. The profile name then comes from
        // the Telegram user, and the inline prompt is cleared.
        val state = vm.await { it.dashboard.session != null }
        assertEquals("tg_eve", state.dashboard.userProfile!!.name)
        assertNull(state.loginForm.inlineMessage)
    }

    @Test
    fun changePasswordRefreshAndDeleteAccount() {
        val vm = start().get().viewModel
        vm.signUp("fay@example.com", "secret123")

        vm.openChangePassword()
        vm.onChangePasswordChanged("onlyletters")
        vm.onChangePasswordConfirmChanged("onlyletters")
        vm.submitChangePassword()
        // All-letter passwords are refused as too weak, and one differing character in the
        // confirmation is refused as a mismatch; each gives an inline message on the
        // change-password form.
        assertEquals("Пароль должен содержать буквы и цифры.", vm.await { it.changePassword.inlineMessage != null }.changePassword.inlineMessage)
        vm.onChangePasswordChanged("better123")
        vm.onChangePasswordConfirmChanged("better12")
        vm.submitChangePassword()
        assertEquals("Пароли не совпадают.", vm.await { it.changePassword.inlineMessage != null }.changePassword.inlineMessage)
        vm.onChangePasswordConfirmChanged("better123")
        vm.submitChangePassword()
        // A valid matching pair updates the password and closes the form.
        assertFalse(vm.await { it.dashboard.statusMessage == "Пароль обновлен." }.changePassword.visible)

        vm.refresh()
        vm.await { it.dashboard.statusMessage == "Аккаунт обновлен." }

        vm.openDeleteAccountConfirmation()
        assertTrue(vm.uiStateFlow.value.showDeleteAccountConfirmation)
        // Deletion needs the confirmation flag first; afterwards the session is null and the flag
        // is cleared.
        vm.confirmDeleteAccount()
        val gone = vm.await { it.dashboard.statusMessage == "Аккаунт удален." }
        assertNull(gone.dashboard.session)
        assertFalse(gone.showDeleteAccountConfirmation)

        vm.openLogin()
        vm.onAuthEmailChanged("fay@example.com")
        vm.onAuthPasswordChanged("better123")
        vm.loginWithPassword()
        // The deleted account's credentials no longer log in.
        assertNull(vm.await { it.dashboard.statusMessage == "invalid credentials" }.dashboard.session)
    }

    // Created only: the view model and its jobs run without drawing the screen (MainScreenTest draws it).
    private fun start(): ActivityController<MainActivity> =
        Robolectric.buildActivity(MainActivity::class.java).create()
}

/** Runs the main looper (virtual time moves 200 ms a turn) while the stand-in answers on its own threads. */
internal fun idle() {
    // idleFor moves Robolectric's clock and runs the tasks due in that span without waiting in
    // real time, so await sleeps on its own to give the stub's threads time.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
}

/**
 * Polls for up to `seconds` of wall-clock time, checking the condition after every looper turn.
 * With the default of 20 a timeout fails the test and shows the last state. With a smaller limit
 * it returns the current state instead, so await(seconds = 2) { false } serves as a plain
 * two-second wait.
 */
internal fun MainViewModel.await(seconds: Int = 20, condition: (UiState) -> Boolean): UiState {
    // The multiplication by 1000L makes the deadline arithmetic Long.
    val deadline = System.currentTimeMillis() + seconds * 1000L
    while (System.currentTimeMillis() < deadline) {
        idle()
        val state = uiStateFlow.value
        if (condition(state)) return state
        Thread.sleep(5)
    }
    if (seconds >= 20) fail("timed out; state: ${uiStateFlow.value}")
    return uiStateFlow.value
}

/** Sign-up through the register form, its code and a password. */
internal fun MainViewModel.signUp(email: String, password: String): UiState {
    // The register form is opened first so that the field changes apply to it, and the password
    // goes into both fields so the match check passes.
    openRegister()
    onAuthEmailChanged(email)
    onAuthPasswordChanged(password)
    onAuthConfirmPasswordChanged(password)
    requestRegisterCode()
    val verify = await { it.loginForm.screen == AuthMode.VERIFY }
    // The code screen must belong to registration, not to login or reset.
    assertEquals(AppScreen.REGISTER, verify.loginForm.codePurpose)
    onAuthCodeChanged(verify.dashboard.statusMessage.substringAfter("Dev-код: "))
    verifyEmailCode()
    // Waits for the profile rather than only the session, so callers can read the email, servers
    // and plans at once; the session is asserted as well.
    return await { it.dashboard.userProfile != null }.also { assertNotNull(it.dashboard.session) }
}
