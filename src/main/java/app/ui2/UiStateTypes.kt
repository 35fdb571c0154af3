/*
 * Gives the form states the names the view model uses and defines the small result enums, plus the
 * password check that the sign-up, reset and change forms share.
 */
package app.ui2

/** The view model's names for the form states (one class each). */
typealias MessageState = AuthUiState
typealias SettingsState = ChangePasswordUiState
typealias ScreenState = WhitelistUiState

/** Server error codes of the auth calls, as AuthErrorParser sorts them. */
enum class AccountError { INVALID_CODE, CODE_EXPIRED, AUTH_FAILED }

/** The legal pages the app opens over the screen. */
enum class LegalDocument { PRIVACY_POLICY, ACCOUNT_DELETION }

/** Why a new password is refused; null from [passwordStrength] means it is fine. */
enum class PasswordStrength { TOO_SHORT, TOO_WEAK, MISMATCH }

/**
 * The password rules of sign-up, reset and change: at least 8 characters, letters and digits
 * both, and the confirmation equal to it.
 */
fun passwordStrength(password: String, confirmPassword: String): PasswordStrength? = when {
    // The checks run in this order and the first failure wins: "abc1" is TOO_SHORT, "abcdefgh" is
    // TOO_WEAK, and "abcdefg1" against "abcdefg2" is MISMATCH. Letters and digits of any script
    // count.
    password.length < 8 -> PasswordStrength.TOO_SHORT
    password.none { it.isLetter() } || password.none { it.isDigit() } -> PasswordStrength.TOO_WEAK
    password != confirmPassword -> PasswordStrength.MISMATCH
    else -> null
}
