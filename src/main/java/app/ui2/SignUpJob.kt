/*
 * Confirms an e-mail code from messageState by checking the e-mail, then the code, then, for some
 * purposes, the password, stopping at the first failure with an inline message. Only when every
 * check passes is confirmEmail called on the coordinator. The message is cleared only if it
 * succeeds.
 */
package app.ui2

import com.pelneno.app.R
import kotlinx.coroutines.flow.update

internal class SignUpJob(
    private val viewModel: MainViewModel
) {
    suspend fun run() {
        val snapshot = viewModel.messageState.value
        val normalizedEmail = snapshot.email.trim().lowercase()
        // Trimming and uppercasing makes the code case-insensitive, so " ab1c " becomes "AB1C" and
        // passes the length check below.
        val normalizedCode = snapshot.code.trim().uppercase()
        val isEmailValid = viewModel.isValidEmail(normalizedEmail)

        // The branch order is also the order of precedence: an invalid e-mail hides a bad code,
        // and a bad code hides a password error.
        when {
            !isEmailValid -> {
                viewModel.messageState.update {
                    it.copy(
                        inlineMessage = viewModel.getLocalizedString(R.string.invalid_email)
                    )
                }
            }

            normalizedCode.length != 4 -> {
                viewModel.messageState.update {
                    it.copy(
                        inlineMessage = viewModel.getLocalizedString(R.string.invalid_confirmation_code)
                    )
                }
            }

            else -> {
                // The first code purpose takes an optional password, the other two a validated one
                val password: String? =
                    when (snapshot.codePurpose.ordinal) {
                        // Branching on ordinal ties this to the enum's declaration order, so
                        // reordering its constants changes which purpose needs a validated
                        // password. A blank password here is sent as null.
                        0 -> snapshot.password.takeIf { it.isNotBlank() }
                        1, 2 -> {
                            val passwordError =
                                viewModel.errorMessageFor(snapshot.password, snapshot.confirmPassword)

                            if (passwordError != null) {
                                viewModel.messageState.update { it.copy(inlineMessage = passwordError) }
                                // This return leaves run entirely, so confirmEmail is never
                                // reached with an invalid password.
                                return
                            }
                            snapshot.password
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }

                val ok =
                    viewModel.coordinator.confirmEmail(normalizedEmail, normalizedCode, password)

                // On failure the entered e-mail and code stay in state so the user can retry.
                if (ok) {
                    viewModel.clearMessage()
                }
            }
        }
    }
}
