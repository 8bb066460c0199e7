package unnamed

import android.os.SystemClock
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Launches one coroutine per item that needs sync, then waits for all of them. Items that don't
 * need sync are skipped.
 */
internal suspend fun BackupPostProcessTask.batchSyncAndClean(list: List<BackupItem>, taskContext: BackupTaskResult) {
    withContext(Dispatchers.Default) {
        var data: Outcome4<List<StorageItem>>? = null
        var syncJob: MutableList<Job>? = null
        for (item in list) {
            val action = item.task().state()
            if (action.isConnected()) {
                // The backups folder's list is fetched once and shared by all items
                if (data == null && !item.task().isRunning()) {
                    val task = BackupEntry.INTERNAL.controller().listTask()
                    data = task.execSafe(Unit)
                }
                val files = data?.getSuccessValue()
                (syncJob ?: mutableListOf<Job>().also { syncJob = it }).add(launch {
                    sync(item, files, taskContext)
                    clean(item, taskContext)
                })
            }
        }
        // Returns only after every sync and clean has finished. syncJob stays null when no item
        // needed sync.
        syncJob?.joinAll()
    }
}

internal suspend fun BackupPostProcessTask.clean(item: BackupItem, taskContext: BackupTaskResult) {
    if (taskContext.trigger.isSilent) return
    val timeStart = SystemClock.elapsedRealtime()
    val result = item.config().execSafe(Unit)
    val set = result.getSuccessValue()
    // A success with a positive count is not recorded. Failures and non-positive counts are
    // recorded with code 2, and -1 stands for no value.
    if (result is SuccessResult<*> && set != null && set > 0) {
        return
    }
    val timeEnd = SystemClock.elapsedRealtime()
    PropertyRegistry.getState().record(item.task().state(), 2, set ?: -1, timeEnd - timeStart)
}

private suspend fun sync(item: BackupItem, list: List<StorageItem>?, taskContext: BackupTaskResult) {
    val timeStart = SystemClock.elapsedRealtime()
    // Runs before the network checks, so the backups folder's archives are queued even when sync
    // then stops early.
    addOldBackupIntoQueue(item, list)
    if (item.task().state().isRemote()) {
        if (!ConnectivityChecker2.INSTANCE.hasNetworkCapability(12, null)) {
            return
        }
        // The Wi-Fi only setting also requires transport 1 (Wi-Fi).
        if (MmkvConfigStore.getThrowValue().uploadBackupOnlyWhenWiFi && !ConnectivityChecker2.INSTANCE.hasNetworkCapability(12, 1)) {
            return
        }
    }
    val result = BackupSyncTask().execSafe(item)
    val set = result.getSuccessValue()
    // Only a success with zero is silent. Anything else is recorded with code 1.
    if (result is SuccessResult<*> && set == 0) {
        return
    } else {
        val timeEnd = SystemClock.elapsedRealtime()
        PropertyRegistry.getState().record(item.task().state(), 1, set ?: -1, timeEnd - timeStart)
    }
}

private suspend fun addOldBackupIntoQueue(item: BackupItem, list: List<StorageItem>?) {
    // A null list means the backups folder's listing failed or was skipped. The queue is then left
    // untouched.
    if (list == null) return
    if (list.isEmpty()) {
        item.task().clear()
        return
    }
    val mapping = list.associateTo(HashMap()) {
        // Duplicate names keep the last file. A source that isn't a File throws here.
        it.getName() to (it.source as File)
    }
    // If the place's listing fails, every archive of the backups folder is queued.
    val localResult = item.listTask().execSafe(Unit)
    val localList = localResult.getSuccessValue()
    // Only the backups folder's archives the place lacks are queued
    if (!localList.isNullOrEmpty()) {
        for (backupItem in localList) {
            mapping.remove(backupItem.getName())
        }
    }
    if (mapping.isNotEmpty()) {
        for (file in mapping.values) {
            item.task().add(listOf(FileUtils.getCanonicalPathOf(file)))
        }
    }
    item.task().clear()
}
