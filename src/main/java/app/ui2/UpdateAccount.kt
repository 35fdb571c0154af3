/*
 * Starts e-mail login by normalizing the form's address (trim, lowercase) and validating it. For a
 * valid address a code is sent, and only a successful send moves the form to login verification
 * with the code cleared.
 */
package app.ui2

import com.pelneno.app.R
import kotlinx.coroutines.flow.update

suspend fun VerifyLogin(viewModel: MainViewModel) {
    val normalizedEmail = viewModel.messageState.value.email.trim().lowercase()
    if (!viewModel.isValidEmail(normalizedEmail)) {
        viewModel.messageState.update { it.copy(inlineMessage = viewModel.getLocalizedString(R.string.invalid_email)) }
        return
    }
    if (viewModel.coordinator.sendEmailCode(normalizedEmail)) {
        viewModel.messageState.update {
            it.copy(
                screen = AuthMode.VERIFY,
                codePurpose = AppScreen.LOGIN,
                email = normalizedEmail,
                code = "",
                inlineMessage = null,
            )
        }
    }
}
