package core.writer.util.work.cleaner

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import unnamed.PreviewCacheCleaner
import unnamed.SuccessResult
import unnamed.execSafe

/**
 * The periodic worker AutoClearTask schedules: drops the text previews whose files are gone.
 */
class AutoCleanWorker(
    context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result {
        // A failed pass is retried by the next period, not at once.
        return if (PreviewCacheCleaner().execSafe(Unit) is SuccessResult<*>) Result.success() else Result.failure()
    }
}
