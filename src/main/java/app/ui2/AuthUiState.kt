package app.ui2

/**
 * Immutable auth form state. Every field is non-null except inlineMessage, where null means no
 * message. Starts on LOGIN with all text fields empty, both passwords hidden, no message, and the
 * form closed (visible is the login form's own open flag).
 */
data class AuthUiState(
    val screen: AuthMode = AuthMode.LOGIN,
    val codePurpose: AppScreen = AppScreen.LOGIN,
    val email: String = "",
    val password: String = "",
    val confirmPassword: String = "",
    val code: String = "",
    val isPasswordVisible: Boolean = false,
    val isConfirmPasswordVisible: Boolean = false,
    val inlineMessage: String? = null,
    val visible: Boolean = false,
)

/** The auth form's screens: the three entry forms and the code check that finishes each. */
enum class AuthMode { LOGIN, REGISTER, RESET_PASSWORD, VERIFY }

/**
 * What an e-mail code is for. SignUpJob switches on the ordinal: LOGIN takes an optional password,
 * REGISTER and RESET_PASSWORD a checked one.
 */
enum class AppScreen { LOGIN, REGISTER, RESET_PASSWORD }
