/*
 * Polls refreshAccount every ten seconds up to sixty times; stops once it succeeds, else clears
 * owner.pendingJob.
 */
package app.ui2

import kotlinx.coroutines.delay

internal class AccountRefreshLoop(private val owner: MainViewModel) {
    suspend fun run() {
        repeat(60) {
            delay(10_000L)
            val completed = owner.refreshAccount()
            if (completed) {
                return
            }
        }
        owner.pendingJob = null
    }
}
