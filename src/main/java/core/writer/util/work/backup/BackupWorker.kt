/*
 * A WorkManager coroutine worker that runs one scheduled backup on the main dispatcher and
 * measures how long it took. It hands params, outcome and elapsed time to StorageCleanupListener
 * through recordResult. That call happens directly on the main thread, or otherwise through a
 * BackupWorkerRunnable posted to the main handler. The outcome is then mapped to a WorkManager
 * Result that allows one retry.
 */
package core.writer.util.work.backup

import android.content.Context
import android.os.SystemClock
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.BackupParams
import unnamed.BackupTask
import unnamed.BackupTaskResult
import unnamed.BackupTrigger
import unnamed.FailureResult
import unnamed.MainThreadPoster
import unnamed.Outcome4
import unnamed.StorageCleanupListener
import unnamed.SuccessResult
import unnamed.WriterBackupHelper
import unnamed.execSafe

class BackupWorker(
    context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result {
        return withContext(Dispatchers.Main) {
            // Reporting success when backup is not allowed keeps WorkManager from retrying or
            // marking the work as failed.
            if (!WriterBackupHelper.INSTANCE.isBackupAllowed()) {
                // 备份不允许执行，直接返回成功
                return@withContext Result.success()
            }
            val task = BackupTask()
            val params = BackupParams(BackupTrigger.SCHEDULE)
            // elapsedRealtime is monotonic, so the measured duration is not affected if the wall
            // clock changes during the backup.
            val startTime = SystemClock.elapsedRealtime()
            val outcome: Outcome4<BackupTaskResult> = task.execSafe(params)
            val elapsed = SystemClock.elapsedRealtime() - startTime
            if (MainThreadPoster.isMainThread()) {
                BackupWorker.deliverResult(
                    this@BackupWorker,
                    params,
                    outcome,
                    elapsed
                )
            } else {
                // Fallback for when the code is not on the main thread. The runnable carries the
                // same four values and calls deliverResult later.
                MainThreadPoster.getMainHandler().post(
                    BackupWorkerRunnable(
                        this@BackupWorker,
                        params,
                        outcome,
                        elapsed
                    )
                )
            }
            if (outcome is FailureResult) {
                // The run attempt count starts at 0. The first failure (count 0) returns retry,
                // and a failure on the retried run (count 1) returns failure.
                return@withContext if (getRunAttemptCount() < 1) Result.retry() else Result.failure()
            } else if (outcome is SuccessResult<*>) {
                return@withContext Result.success()
            }
            // An outcome that is neither a failure nor a success ends the work with an
            // IllegalStateException.
            error("Check failed.")
        }
    }

    /**
     * params must be non-null despite its nullable type. The !! throws a NullPointerException
     * otherwise.
     */
    fun recordResult(params: BackupParams?, outcome: Outcome4<BackupTaskResult>?, elapsed: Long) {
        StorageCleanupListener.INSTANCE.dispatchResult(
            params!!.trigger,
            outcome,
            elapsed
        )
    }

    companion object {
        /**
         * The single delivery entry point, shared by the direct main-thread path and
         * BackupWorkerRunnable.
         */
        fun deliverResult(
            backupWorker: BackupWorker,
            params: BackupParams,
            outcome: Outcome4<BackupTaskResult>,
            elapsed: Long
        ) {
            backupWorker.recordResult(params, outcome, elapsed)
        }
    }
}
