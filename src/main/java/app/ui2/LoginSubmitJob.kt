/*
 * Validates the sign-up form in messageState and, if it passes, asks the coordinator to send an
 * e-mail code and switches to code verification. The e-mail is trimmed and lowercased once. That
 * same normalized form is checked, sent and stored back. A validation failure only sets
 * inlineMessage and returns before any network call.
 */
package app.ui2

import com.pelneno.app.R
import kotlinx.coroutines.flow.update

internal class LoginSubmitJob(
    private val viewModel: MainViewModel
) {
    suspend fun run() {
        val snapshot = viewModel.messageState.value
        val normalizedEmail = snapshot.email.trim().lowercase()

        val passwordError = viewModel.errorMessageFor(snapshot.password, snapshot.confirmPassword)
        // An invalid e-mail takes precedence over a password error
        val error =
            if (!viewModel.isValidEmail(normalizedEmail)) {
                viewModel.getLocalizedString(R.string.invalid_email)
            } else {
                passwordError
            }

        if (error != null) {
            viewModel.messageState.update { it.copy(inlineMessage = error) }
            return
        }

        val sent = viewModel.coordinator.sendEmailCode(normalizedEmail)

        // When sending fails, messageState is left untouched here, so the user stays on the form.
        if (sent) {
            viewModel.messageState.update {
                it.copy(
                    screen = AuthMode.VERIFY,
                    codePurpose = AppScreen.REGISTER,
                    email = normalizedEmail,
                    code = "",
                    inlineMessage = null
                )
            }
        }
    }
}
