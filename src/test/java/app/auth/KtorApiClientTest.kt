/*
 * Exercises KtorApiClient end to end against BackendStub over loopback HTTP. The API and bootstrap
 * URLs are set as system properties before the client is built. Each test starts a fresh backend,
 * so accounts made in one test do not exist in another. Failures are checked by the message of the
 * exception the client throws.
 */
package app.auth

import app.stub.BackendStub
import java.net.URL
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Every call the jobs make, against the backend stand-in on 127.0.0.1. */
@RunWith(RobolectricTestRunner::class)
class KtorApiClientTest {
    private lateinit var backend: BackendStub
    private lateinit var api: KtorApiClient

    @Before
    fun setUp() {
        backend = BackendStub.start()
        System.setProperty("pelneno.api.url", backend.apiUrl)
        System.setProperty("pelneno.bootstrap.url", backend.bootstrapUrl)
        api = KtorApiClient("device-1")
    }

    @After
    fun tearDown() = backend.stop()

    /**
     * Runs the suspend block and returns the thrown exception's message, or null when the block
     * completes.
     */
    private fun failure(block: suspend () -> Unit): String? =
        runCatching { runBlocking { block() } }.exceptionOrNull()?.message

    /**
     * Signs up by requesting a code and verifying it together with a password. The !! fails the
     * test when the backend returns no debugCode.
     */
    private suspend fun signUp(email: String, password: String) =
        api.verifySite(email, api.requestEmailCode(email).debugCode!!, password)

    @Test
    fun emailCodesPasswordsAndAccountCalls() = runBlocking {
        val code = api.requestEmailCode("ann@example.com")
        // A wrong code yields "invalid code", but the lowercased correct code is still accepted,
        // so verification ignores case. The new account's display name is its e-mail.
        assertEquals(4, code.debugCode!!.length)
        assertEquals("invalid code", failure { api.verifySite("ann@example.com", "0000", "secret1") })
        val session = api.verifySite("ann@example.com", code.debugCode!!.lowercase(), "secret1")
        assertEquals("ann@example.com", session.displayName)

        assertEquals(session.userId, api.login("ann@example.com", "secret1").userId)
        // Login accepts the e-mail's local part as well as the full e-mail.
        assertEquals(session.userId, api.login("ann", "secret1").userId)
        assertEquals("invalid credentials", failure { api.login("ann", "wrong") })

        // A reset code goes through the same verifySite call, and passing a password with it sets
        // the new one.
        val reset = api.requestPasswordReset("ann@example.com")
        api.verifySite("ann@example.com", reset.debugCode!!, "secret2")
        assertEquals(session.userId, api.login("ann@example.com", "secret2").userId)
        // a code signs in without a password
        val byCode = api.verifySite("ann@example.com", api.requestEmailCode("ann@example.com").debugCode!!)
        assertEquals(session.userId, byCode.userId)

        // A new account has no subscription, yet servers and plans are still listed. The backend
        // gives three servers, the first on loopback.
        val profile = api.getUserProfile(session.token)
        assertEquals("ann@example.com", profile.email)
        assertFalse(profile.subscriptionActive)
        assertEquals(3, api.getServers(session.token).size)
        assertEquals("127.0.0.1", api.getServers(session.token).first().ipAddress)
        assertTrue(api.getSubscriptionPlans(session.token).isNotEmpty())

        api.changePassword(session.token, "secret3")
        assertEquals(session.userId, api.login("ann", "secret3").userId)
        // After logout the old token is rejected, but the byCode session's token still works for
        // deleteAccount, so each sign-in gets its own token.
        api.logout(session.token)
        assertEquals("unauthorized", failure { api.getUserProfile(session.token) })
        api.deleteAccount(byCode.token)
        assertEquals("invalid credentials", failure { api.login("ann", "secret3") })
    }

    @Test
    fun connectNeedsAPaidInvoice() = runBlocking {
        val session = signUp("bob@example.com", "secret1")
        val plan = api.getSubscriptionPlans(session.token).first()
        // Both connect and the OLC RTC session are refused until an invoice is paid. Creating an
        // invoice and opening its payment page does not activate anything.
        assertEquals("no active subscription", failure { api.connect(session.token) })
        assertEquals("no active subscription", failure { api.requestOlcRtcSession(session.token) })

        val invoice = api.buySubscription(session.token, plan.id, session.userId)
        val page = URL(invoice.paymentUrl).readText()
        assertTrue(page, page.contains("не оплачен"))
        assertFalse(api.getUserProfile(session.token).subscriptionActive)

        // Once the invoice is marked paid, the profile is active with days left equal to the
        // plan's duration. connect then returns the chosen server's config.
        backend.markInvoicePaid(invoice.invoiceId)
        val profile = api.getUserProfile(session.token)
        assertTrue(profile.subscriptionActive)
        assertEquals(plan.durationDays, profile.subscriptionDaysLeft)

        val servers = api.getServers(session.token)
        val config = api.connect(session.token, servers[1].id)
        assertEquals(servers[1].id, config.serverId)
        assertEquals("127.0.0.1", config.endpointIp)
        assertTrue(config.xrayJson.contains("127.0.0.1"))
        assertEquals("server not found", failure { api.connect(session.token, "nowhere") })
        assertNotNull(api.requestOlcRtcSession(session.token).room)
        assertNotNull(api.requestBootstrapSession().key)
    }

    @Test
    fun telegramSignInAndLinking() = runBlocking {
        val start = api.startTelegramSignIn()
        // Polling returns null until Start is pressed in the bot, and then returns the session
        // once. A further poll with the same nonce fails, so a nonce works only once.
        assertNull(api.pollTelegramLogin(start.nonce))
        backend.pressStart(start.nonce, "tg_ann")
        val session = api.pollTelegramLogin(start.nonce)!!
        assertEquals("unknown sign-in request", failure { api.pollTelegramLogin(start.nonce) })
        assertTrue(api.getUserProfile(session.token).telegramLinked)

        val other = signUp("carl@example.com", "secret1")
        // Linking passes the link token to pressStart in place of a nonce. After that, asking for
        // a new link token reports alreadyLinked.
        val link = api.createTelegramLinkToken(other.token)
        assertFalse(link.alreadyLinked)
        assertNotNull(link.botUrl)
        backend.pressStart(link.linkToken, "tg_carl")
        assertTrue(api.getUserProfile(other.token).telegramLinked)
        assertTrue(api.createTelegramLinkToken(other.token).alreadyLinked)
    }
}
