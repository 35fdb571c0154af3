/*
 * Validates the new password and its confirmation from settingsState, showing any error inline,
 * otherwise sending the password through the coordinator.
 */
package app.ui2

import kotlinx.coroutines.flow.update

internal class PasswordResetJob(
    private val viewModel: MainViewModel
) {
    suspend fun run() {
        val snapshot = viewModel.settingsState.value
        val error = viewModel.errorMessageFor(snapshot.password, snapshot.confirmPassword)

        if (error != null) {
            viewModel.settingsState.update { it.copy(inlineMessage = error) }
            return
        }

        val ok = viewModel.coordinator.updatePassword(snapshot.password)

        if (ok) {
            // Replacing the state with a fresh instance clears both password fields after success.
            viewModel.settingsState.value = ChangePasswordUiState()
        }
    }
}
