/*
 * Starts password reset by normalizing the form's e-mail and checking it together with the
 * password and its confirmation. Any error is shown inline, and the coordinator is not called.
 */
package app.ui2

import com.pelneno.app.R
import kotlinx.coroutines.flow.update

suspend fun VerifyPasswordReset(viewModel: MainViewModel) {
    val form = viewModel.messageState.value
    val normalizedEmail = form.email.trim().lowercase()
    // An invalid e-mail takes precedence over a password mismatch.
    val validationError = viewModel.errorMessageFor(form.password, form.confirmPassword)
        .let { if (!viewModel.isValidEmail(normalizedEmail)) viewModel.getLocalizedString(R.string.invalid_email) else it }
    if (validationError != null) {
        viewModel.messageState.update { it.copy(inlineMessage = validationError) }
        return
    }
    // When the recovery code is sent, the form switches to password-reset verification. A false
    // result leaves the form unchanged.
    if (viewModel.coordinator.sendRecoveryCode(normalizedEmail)) {
        viewModel.messageState.update {
            it.copy(
                screen = AuthMode.VERIFY,
                codePurpose = AppScreen.RESET_PASSWORD,
                email = normalizedEmail,
                code = "",
                inlineMessage = null,
            )
        }
    }
}
