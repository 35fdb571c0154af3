/*
 * Exposes a read-only view of a flag that only code in this module can set.
 */
package app.sync

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** Whether a background sync is running; the refresh indicator shows it. */
object SyncStatus {
    internal val syncing = MutableStateFlow(false)
    val isSyncing: StateFlow<Boolean> = syncing
}
