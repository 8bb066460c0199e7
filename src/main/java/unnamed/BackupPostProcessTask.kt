/*
 * Runs cleanup after a backup while holding a lock shared by every instance, so concurrent runs go
 * one at a time. When entries yield controllers, they are batch-synced and cleaned first; the
 * internal entry's controller is cleaned in both cases.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

internal class BackupPostProcessTask : UseCase<BackupTaskResult, Unit> {

    override suspend fun exec(task: BackupTaskResult) {
        mutex.lock(null)
        try {
            val items = BackupEntry.getEntries(false).map { it.controller() }
            if (items.isEmpty()) {
                BackupEntry.INTERNAL.controller()?.let { clean(it, task) }
            } else {
                batchSyncAndClean(items, task)
                // The backups folder is cleaned after the places' sync and cleanup.
                BackupEntry.INTERNAL.controller()?.let { clean(it, task) }
            }
        } finally {
            // Unlocking in finally frees the shared lock even when a sync or clean throws;
            // otherwise later runs would wait on it.
            mutex.unlock(null)
        }
    }

    companion object {
        private val mutex = MutexFactory.createMutex(false)

        private val debugDelayFlow = MutableStateFlow<Long>(0L)
    }
}
