/*
 * Handles two session actions: a plain VPN disconnect that keeps the login, or a sign-out that
 * ends the server session and resets all dashboard state.
 */
package app.vpn3

import app.dashboard.DashboardState
import app.dashboard.ProfileTab
import kotlinx.coroutines.flow.update

internal class SessionActionCoroutine(
    private val dropSession: Int,
    private val viewModel: VpnCoordinator,
) : suspend () -> Unit {
    override suspend fun invoke() {
        val session = viewModel.state.value.session
        // Here a failing disconnect propagates, unlike the sign-out path below.
        if (dropSession == 0) {
            viewModel.vpnController.disconnect()
            viewModel.state.update {
                it.copy(
                    statusMessage = "VPN отключен.",
                    isLoading = false,
                )
            }
            return
        }
        if (session != null) {
            // Logout errors are ignored so the session is still released and state reset.
            runCatching { viewModel.api.logout(session.token) }
            viewModel.releaseSession(session.token)
        }
        runCatching { viewModel.vpnController.disconnect() }
        viewModel.state.value = DashboardState(
            statusMessage = "Вы вышли из аккаунта.",
            activeSection = ProfileTab.PROFILE,
        )
    }
}
