/*
 * Runs post-backup work for each connected storage mode: one coroutine per mode queues local
 * backups that are missing from that mode's listing, uploads them, then runs the mode's fetch
 * step. The local backup listing is requested at most once and shared with every job launched
 * after it. Each step records an event through EventSink when it does not end in its expected
 * success value. All jobs are joined before batchSyncAndClean returns.
 */
package unnamed

import android.os.SystemClock
import java.io.File
import kotlinx.coroutines.Job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun batchSyncAndClean(
    self: BackupPostProcessTask,
    targetList: List<BackupMode>,
    result: BackupTaskResult
) {
    withContext(DispatcherHolder.defaultDispatcher) {
        var localFiles: Result<List<StorageItem>>? = null
        val jobs = mutableListOf<Job>()

        targetList.forEach { mode ->
            val config = mode.storageConfig
            if (!config.target.isConnected) return@forEach

            // Local backup files are listed once and shared by all jobs
            if (localFiles == null && !config.isLocalBackupSynced()) {
                val fetchCase = BackupModes.localMode().useCase()
                localFiles = fetchCase.execute(Unit)
            }

            // A failed listing, or a mode launched before any listing was requested, gets null
            // here, which makes the queue step do nothing.
            val files = localFiles?.valueOrNull
            jobs.add(launch {
                sync(mode, files, result)
                self.clean(mode, result)
            })
        }

        if (jobs.isEmpty()) return@withContext
        jobs.joinAll()
    }
}

suspend fun BackupPostProcessTask.clean(mode: BackupMode, result: BackupTaskResult) {
    if (result.trigger.lastFlag) return

    val start = SystemClock.elapsedRealtime()
    val fetchResult = mode.fetch().execute(Unit)
    val removedCount = fetchResult.valueOrNull

    // An event is recorded unless the fetch succeeded with a positive count. For example, a
    // success with 0 records code 0, and a failure records -1.
    if (!(fetchResult is Success<*> && removedCount != null && removedCount > 0)) {
        val duration = SystemClock.elapsedRealtime() - start
        EventSink.instance.recordSync(
            target = mode.storageConfig.target,
            action = 2,
            code = removedCount ?: -1,
            duration = duration
        )
    }
}

private suspend fun sync(
    mode: BackupMode,
    filesMap: List<StorageItem>?,
    result: BackupTaskResult
) {
    val start = SystemClock.elapsedRealtime()
    // Queueing runs before the network checks, so pending backups are still queued when the upload
    // is skipped.
    addOldBackupIntoQueue(mode, filesMap)

    if (mode.storageConfig.target.isRemote) {
        if (!NetworkChecker.hasNetworkCapability()) return
        val settings = LocalDefaultProvider.createSettings()
        // When the settings require Wi-Fi, the check with transportType 1 must also pass before
        // uploading.
        if (settings.isWifiOnly() && !NetworkChecker.hasNetworkCapability(transportType = 1)) return
    }

    val cloudTask = BackupUploader()
    val syncResult = cloudTask.execute(mode)
    val syncCode = syncResult.valueOrNull

    // Only a successful code of 0 skips the event; any other code is recorded, and a failure is
    // recorded as -1.
    if (syncResult is Success<*> && syncCode != null && syncCode == 0) return

    val duration = SystemClock.elapsedRealtime() - start
    EventSink.instance.recordSync(
        target = mode.storageConfig.target,
        action = 1,
        code = syncCode ?: -1,
        duration = duration
    )
}

private suspend fun addOldBackupIntoQueue(mode: BackupMode, filesMap: List<StorageItem>?) {
    if (filesMap == null) return

    if (filesMap.isEmpty()) {
        mode.storageConfig.markLocalBackupsSynced()
        return
    }

    // Local backup files keyed by name
    val localMap = filesMap.associateTo(HashMap()) { it.name to it.source as File }

    val fetchCase = mode.useCase()
    val cloudItems = fetchCase.execute(Unit).valueOrNull

    // Removing names that the mode already lists leaves only local files it lacks. A failed or
    // empty listing removes nothing, so every local file is queued.
    if (!cloudItems.isNullOrEmpty()) {
        cloudItems.forEach { item ->
            localMap.remove(item.name)
        }
    }

    if (localMap.isNotEmpty()) {
        localMap.values.forEach { file ->
            mode.storageConfig.queuePendingBackups(listOf(file.toPendingEntry()))
        }
    }

    // The mode is marked synced even if its listing failed, so later runs skip the local listing
    // for it.
    mode.storageConfig.markLocalBackupsSynced()
}
