package app.ui2

/**
 * Immutable change-password form state. Both passwords are non-null, while inlineMessage may be
 * null for no message. Every field starts closed, empty, hidden or null.
 */
data class ChangePasswordUiState(
    val visible: Boolean = false,
    val password: String = "",
    val confirmPassword: String = "",
    val isPasswordVisible: Boolean = false,
    val isConfirmPasswordVisible: Boolean = false,
    val inlineMessage: String? = null,
)
