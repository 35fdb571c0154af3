/*
 * Runs a StatusPollLoop inside runStatusPoll, using that block's receiver as its store.
 */
package app.vpn

internal class VpnStartLoop(
    private val scope: StatusScope,
    private val callback: (Boolean) -> Unit
) {
    suspend fun run() {
        scope.runStatusPoll { StatusPollLoop(this, callback).run() }
    }
}
