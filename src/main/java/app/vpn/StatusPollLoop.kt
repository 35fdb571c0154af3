/*
 * Loops with while(true). Each pass reads status from the store and passes the negated
 * allNotStrong result to the callback.
 */
package app.vpn

import app.ui.auth.UiHelpers

internal class StatusPollLoop(
    private val store: StatusStore,
    private val callback: (Boolean) -> Unit
) {
    suspend fun run() {
        while (true) {
            val status = store.get(StatusState.Initial)
            callback(!UiHelpers.allNotStrong(status))
        }
    }
}
