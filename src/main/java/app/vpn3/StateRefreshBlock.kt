package app.vpn3

import kotlinx.coroutines.flow.update

/**
 * Copies every tunnel state change (TunnelController via the VPN controller) into the dashboard.
 */
class StateRefreshBlock(
    private val coordinator: VpnCoordinator
) {
    suspend fun run() {
        // StateFlow collection never completes; runs until the scope is cancelled
        coordinator.vpnController.dispatcher.collect { tunnel -> coordinator.state.update { it.copy(tunnel = tunnel) } }
    }
}
