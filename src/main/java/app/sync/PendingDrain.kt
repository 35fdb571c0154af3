/*
 * Loops forever: it waits until a SyncQueue is ready, hands the queue's frame work to a SyncRunner
 * as a FrameTask, then snapshots and clears the queue's pending entries. The scratch lists and
 * storages are created once per run call and reused by every FrameTask, and the companion helpers
 * empty them or copy out queued keys under owner.lock.
 */
package app.sync

import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

internal class PendingDrain(
    private val owner: SyncQueue,
) {
    suspend fun run(runner: SyncRunner) {
        val removedKeys = mutableListOf<PendingKey>()
        val keysB = mutableListOf<SyncEntry>()
        val keysC = mutableListOf<SyncEntry>()
        val map = HashStorage<SyncEntry>()
        val mapB = HashStorage<SyncEntry>()
        val mapC = HashStorage<SyncEntry>()
        val mapD = HashStorage<SyncEntry>()
        // keySet is built on mapC, and both go to every FrameTask.
        val keySet = StorageSetView(mapC)
        while (true) {
            synchronized(owner.lock) {}
            if (!owner.isReady()) {
                // Park until the queue is ready; the queue resumes the stored continuation later.
                suspendCancellableCoroutine<Unit> { continuation ->
                    val readyNow = synchronized(owner.lock) {
                        if (owner.isReady()) {
                            continuation
                        } else {
                            owner.readyContinuation = continuation
                            null
                        }
                    }
                    // Resuming happens after the lock is released, in the case where the queue was
                    // already ready.
                    readyNow?.resume(Unit)
                }
            }
            if (!owner.hasFrameWork) continue
            runner.run(FrameTask(owner, mapC, mapD, removedKeys, keysB, map, keysC, mapB, keySet))
            drainPending(owner)
        }
    }

    private fun drainPending(owner: SyncQueue) {
        synchronized(owner.lock) {
            if (owner.pending.isEmpty()) return@synchronized emptyList()
            // The snapshot and the clearing of pending and pendingValues happen in one locked
            // step, so entries added afterwards wait for the next drain; a key without a value is
            // paired with null.
            val sets = owner.pending.values.flatten().also { owner.pending.clear() }
            return@synchronized sets.map { key -> Pair(key, owner.pendingValues[key]) }
                .also { owner.pendingValues.clear() }
        }.forEach { (key, value) ->
        }
    }

    companion object {
        fun clearAllCollections(
            owner: SyncQueue,
            removedKeys: MutableList<PendingKey>,
            keysB: MutableList<SyncEntry>,
            keysC: MutableList<SyncEntry>,
            map: HashStorage<SyncEntry>,
            mapB: HashStorage<SyncEntry>,
            mapC: HashStorage<SyncEntry>,
            mapD: HashStorage<SyncEntry>,
        ) {
            synchronized(owner.lock) {
                removedKeys.clear()
                keysB.clear()
                // Entries in keysC, map and mapD are cancelled and removed from the owner, mapB
                // entries are completed instead, and mapC is only emptied.
                keysC.forEach { d ->
                    d.cancel()
                    owner.remove(d)
                }
                keysC.clear()
                map.forEach { d ->
                    d.cancel()
                    owner.remove(d)
                }
                map.clear()
                mapB.forEach { d ->
                    d.complete()
                }
                mapB.clear()
                mapC.clear()
                mapD.forEach { d ->
                    d.cancel()
                    owner.remove(d)
                }
                mapD.clear()
            }
        }

        fun fillQueued(list: MutableList<PendingKey>, owner: SyncQueue) {
            // The caller's list is emptied outside the lock, then refilled in queue order while
            // the queue is cleared under the lock, so each queued key is handed out once.
            list.clear()
            synchronized(owner.lock) {
                val queued = owner.queuedKeys
                for (i in 0 until queued.size) {
                    list.add(queued[i])
                }
                owner.queuedKeys.clear()
            }
        }
    }
}
