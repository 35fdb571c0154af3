/*
 * Suspends until the controller's state flow holds a CONNECTED or ERROR snapshot, and returns that
 * snapshot. Because the flow is a StateFlow, a current state that already matches returns at once.
 */
package app.vpn2

import app.dashboard.TunnelSnapshot
import app.dashboard.TunnelState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first

internal class TunnelCollectContinuation(
    private val controller: AndroidVpnController,
) {
    suspend fun invoke(scope: CoroutineScope): TunnelSnapshot =
        controller.dispatcher
            .filter { it.status == TunnelState.CONNECTED || it.status == TunnelState.ERROR }
            .first()
}
