/*
 * Uploads each entry in tasks concurrently on the IO dispatcher and collects one outcome per
 * entry. processSuspend starts one async UploadUseCase call per task, then awaits them in key
 * order. A thrown exception becomes a FailureResult, and timing stats are recorded before each
 * result is stored. createEvent puts the map on the holder and reports completion,
 * handleErrorSuspend reports a partial error, and onNext returns null so no step follows.
 */
package unnamed

import android.os.SystemClock
import java.io.File
import java.util.EnumMap
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class BatchUploadStep(
    val backupDir: File,
    val tasks: List<BackupEntry>
) : RetryableSubscriber<Map<BackupEntry, Outcome4<BackupItem.Status>>> {

    override suspend fun processSuspend(holder: StepParamsHolder): EnumMap<BackupEntry, Outcome4<BackupItem.Status>> =
        withContext(Dispatchers.IO) {
            val batchStartTime = SystemClock.elapsedRealtime()
            // EnumMap iterates in ordinal order, so awaiting and stats follow declaration order
            // rather than completion order; a duplicate entry in tasks replaces the earlier
            // Deferred in the map.
            val futures = EnumMap<BackupEntry, Deferred<Outcome4<BackupItem.Status>>>(BackupEntry::class.java)
            tasks.forEach { task ->
                futures[task] = async { UploadUseCase().execSafe(UploadUseCase.Params(task, backupDir)) }
            }

            val results = EnumMap<BackupEntry, Outcome4<BackupItem.Status>>(BackupEntry::class.java)
            for ((key, future) in futures) {
                val result: Outcome4<BackupItem.Status> = try {
                    future.await()
                } catch (e: Exception) {
                    FailureResult(e) as Outcome4<BackupItem.Status>
                }
                // Duration runs from the batch start to the end of this entry's await, so it
                // includes time spent awaiting earlier entries.
                sendUploadStats(key, batchStartTime, result)
                results[key] = result
            }
            results
        }

    override fun createEvent(
        holder: StepParamsHolder,
        value: Map<BackupEntry, Outcome4<BackupItem.Status>>
    ): BackupFlag {
        holder.result = value
        holder.reporter.report(BackupStage.LAUNCH, BackupFlag.UPLOAD_ALL_DONE)
        return BackupFlag.UPLOAD_ALL_DONE
    }

    override suspend fun handleErrorSuspend(holder: StepParamsHolder, e: Throwable): BackupFlag {
        holder.reporter.report(BackupStage.LAUNCH, BackupFlag.UPLOAD_SOME_ERR)
        return BackupFlag.UPLOAD_SOME_ERR
    }

    override fun onNext(map: Map<BackupEntry, Outcome4<BackupItem.Status>>): RetryableSubscriber<*>? {
        return null
    }

    // The status code is the status ordinal shifted by one, 0 when there is no status.
    fun sendUploadStats(entry: BackupEntry, startTime: Long, outcome: Outcome4<BackupItem.Status>) {
        val duration = SystemClock.elapsedRealtime() - startTime
        // Example: a batch started at 1000 ms and stats sent at 1450 ms give a duration of 450,
        // and a status with ordinal 2 is recorded as code 3.
        PropertyRegistry.getState().record(
            entry,
            1,
            outcome.getSuccessValue()?.let { it.ordinal + 1 } ?: 0,
            duration
        )
    }
}
