/*
 * Checks, with no activity or network, the rules the account flows rest on: passwordStrength's
 * verdict on a new password and its confirmation, how AuthErrorParser maps a backend error code
 * for a given operation, and how DashboardState picks its selected server.
 */
package app.ui2

import app.auth.AuthErrorParser
import app.dashboard.DashboardState
import com.pelneno.shared.models.ServerRegion
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The rules the account jobs rest on: new passwords, the backend's error codes, the chosen server. */
class AccountRulesTest {
    @Test
    fun passwordRules() {
        // Seven characters is too short. Eight with letters and digits passes, and null means no
        // objection. Eight digits or eight letters is too weak, and a difference in the last
        // character is a mismatch.
        assertEquals(PasswordStrength.TOO_SHORT, passwordStrength("abc1234", "abc1234"))
        assertNull(passwordStrength("abcd1234", "abcd1234"))
        assertEquals(PasswordStrength.TOO_WEAK, passwordStrength("12345678", "12345678"))
        assertEquals(PasswordStrength.TOO_WEAK, passwordStrength("abcdefgh", "abcdefgh"))
        assertEquals(PasswordStrength.MISMATCH, passwordStrength("abcd1234", "abcd1235"))
        // Length and strength are told before a mismatch.
        assertEquals(PasswordStrength.TOO_SHORT, passwordStrength("a1", ""))
    }

    @Test
    fun backendErrorCodes() {
        // Codes in lower and upper case are both recognised. A code with no account-error meaning,
        // such as no_active_subscription, gives null, as does a missing code.
        assertEquals(AccountError.INVALID_CODE, AuthErrorParser.parse("verify", "invalid_code"))
        assertEquals(AccountError.CODE_EXPIRED, AuthErrorParser.parse("verify", "CODE_EXPIRED"))
        assertEquals(AccountError.AUTH_FAILED, AuthErrorParser.parse("login", "invalid_credentials"))
        assertEquals(AccountError.AUTH_FAILED, AuthErrorParser.parse("google", "auth_failed"))
        assertNull(AuthErrorParser.parse("login", "no_active_subscription"))
        assertNull(AuthErrorParser.parse("login", null))
    }

    @Test
    fun selectedServerFallsBackToTheFirstAndIsNullWithoutServers() {
        // An unknown selected id falls back to the first server, a known id is kept, and with no
        // servers selectedServer is null.
        val servers = listOf("a", "b").map { ServerRegion(it, "C", "City", "127.0.0.1", "", 1) }
        assertNull(DashboardState().selectedServer)
        assertEquals("a", DashboardState(servers = servers, selectedServerId = "gone").selectedServer!!.id)
        assertEquals("b", DashboardState(servers = servers, selectedServerId = "b").selectedServer!!.id)
    }
}
