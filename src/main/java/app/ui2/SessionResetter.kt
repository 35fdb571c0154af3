/*
 * Logs the user out through the coordinator and, only when logout succeeds, resets the view
 * model's auth form, consent intent, dialogs, busy flags, settings, split-tunnel and server state
 * to defaults; the loading flag is cleared first regardless.
 */
package app.ui2

internal class SessionResetter(private val viewModel: MainViewModel) {
    suspend fun run() {
        viewModel._isLoading.value = false
        if (viewModel.coordinator.logout()) {
            viewModel.messageState.value = MessageState()
            viewModel.vpnIntentState.value = null
            viewModel._errorState.value = null
            viewModel._dialogState.value = null
            viewModel._isConnectingState.value = false
            viewModel._isBusy.value = false
            viewModel.showDisclosureState.value = false
            viewModel.settingsState.value = SettingsState()
            viewModel.connectionInfoState.value = SplitTunnelUiState()
            viewModel._isRefreshing.value = false
            viewModel._serversState.value = emptyMap()
        }
    }
}
