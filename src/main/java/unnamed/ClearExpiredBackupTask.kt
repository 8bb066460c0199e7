/*
 * Deletes stored backups beyond the configured retention count and returns how many deletions
 * succeeded, publishing a BackupExpiredClearedMessage to StateStore when that count is positive.
 */
package unnamed

import java.util.LinkedList

class ClearExpiredBackupTask(
    private val config: BackupItem
) : UseCase<Unit, Int> {

    override suspend fun exec(input: Unit): Int {
        var clearedCount = 0
        val fetched: Collection<StorageItem> = config.listTask().exec(Unit)
        // ArrayList and LinkedList results are used as they are, so the later in-place sort
        // reorders the collection listTask returned; other collections are copied.
        val allBackups: MutableList<StorageItem> = when (fetched) {
            is ArrayList -> fetched
            is LinkedList -> fetched
            else -> fetched.toMutableList()
        }
        val totalCount = allBackups.size

        val prefs = MmkvConfigStore.getThrowValue()
        // A stored limit of zero or below falls back to the default count.
        val retentionLimit = prefs.backupKeepCount.takeIf { it > 0 }
            ?: BackupDefaults.Companion().getDefault().defaultValue

        if (totalCount > retentionLimit) {
            // Sorts the list in place; entries past the retention limit get deleted
            ListSorter.sort(allBackups, BackupFilterComparator())
            // With 7 backups and a limit of 5, indices 5 and 6 are deleted.
            for (index in retentionLimit until totalCount) {
                val item = allBackups[index]
                val deleteTask = config.deleteItem(item)
                // A failed deletion is not counted and the loop continues.
                if (deleteTask.execSafe(Unit) is SuccessResult<*>) {
                    clearedCount++
                }
            }
        }

        if (clearedCount > 0) {
            val backupEntry = config.task().state()
            val message = BackupExpiredClearedMessage(backupEntry, clearedCount)
            StateStore.INSTANCE.setValue(backupEntry, message)
        }

        return clearedCount
    }
}
