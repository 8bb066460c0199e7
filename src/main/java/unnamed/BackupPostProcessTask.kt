package unnamed

internal class BackupPostProcessTask : Converter4<BackupTaskResult, Unit> {

    override suspend fun exec(task: BackupTaskResult) {
        // The mutex lives in the companion, so runs from every instance are serialized.
        mutex.lock(null)
        try {
            val items = BackupEntry.fetchList(false)
            if (items.isEmpty()) {
                BackupEntry.INTERNAL.getQueue().pollFirst()?.let { clean(it, task) }
            } else {
                batchSyncAndClean(items, task)
                // Each run removes at most one queued entry, after the batch sync.
                BackupEntry.INTERNAL.getQueue().pollFirst()?.let { clean(it, task) }
            }
        } finally {
            mutex.unlock(null)
        }
    }

    companion object {
        private val mutex = MutexFactory.createMutex()

        private val debugDelayFlow = SharedValue<Long>(0L)
    }
}
