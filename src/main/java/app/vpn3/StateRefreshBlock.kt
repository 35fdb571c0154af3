package app.vpn3

import app.state.StateCollector

/**
 * Forwards every connection state change to a StateCollector built with kind 2.
 */
class StateRefreshBlock(
    private val coordinator: VpnCoordinator
) {
    suspend fun run() {
        // StateFlow collection never completes; runs until the scope is cancelled
        coordinator.connection.state.collect(StateCollector(2, coordinator))
    }
}
