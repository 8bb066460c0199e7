/*
 * Runs one backup as a chain of steps, then tallies the per-entry outcomes into a result and
 * starts post-processing in the background. exec starts at ZipBackupFileStep; each step's output
 * picks the next step through onNext, and the loop ends when onNext returns null. Each step sets
 * the shared state flag, and the Timeline records it under DONE on both the success and the
 * failure path. Only a run with no step failure reaches buildResult and onPost. The companion flag
 * is true only while exec is running.
 */
package unnamed

import android.os.SystemClock
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.withTimeoutOrNull

class BackupTask : UseCase<BackupParams, BackupTaskResult> {

    override suspend fun exec(request: BackupParams): BackupTaskResult {
        // The finally block resets this flag, so it stays true only for the length of this call,
        // even when a step throws.
        isDebug = true
        try {
            MmkvConfigStore.getThrowValue().setLastBackupStartTimestamp(System.currentTimeMillis())

            // The timer is started before any step runs, so every step records against the same
            // start; it is shared with the steps through the holder.
            val timer = Timeline(request.trigger).apply {
                start()
            }
            @Suppress("UNCHECKED_CAST")
            var step: RetryableSubscriber<Any?>? = ZipBackupFileStep() as RetryableSubscriber<Any?>
            // Stays PROGRESS_ILLEGAL only if the first step throws before handleErrorSuspend
            // returns a flag.
            var state = BackupFlag.PROGRESS_ILLEGAL
            val holder = StepParamsHolder(request, timer)
            // Runs the step chain; the final state is recorded even when a step fails.
            try {
                while (step != null) {
                    val output = try {
                        step.processSuspend(holder)
                    } catch (e: Exception) {
                        // The failing step maps the exception to a flag before the exception is
                        // rethrown, so the outer catch records that flag rather than the last
                        // success flag.
                        state = step.handleErrorSuspend(holder, e)
                        throw e
                    }
                    // createEvent runs before onNext, so the state always reflects the last step
                    // that completed.
                    state = step.createEvent(holder, output)
                    @Suppress("UNCHECKED_CAST")
                    step = step.onNext(output) as RetryableSubscriber<Any?>?
                }
            } catch (e: Throwable) {
                timer.record(BackupStage.DONE, state)
                throw e
            }
            timer.record(BackupStage.DONE, state)
            val result = buildResult(request.trigger, timer, state, holder)
            onPost(result)
            return result
        } finally {
            isDebug = false
        }
    }

    /**
     * Counts outcomes only over params.result; a null map leaves every count at zero. For example,
     * three enabled DONE entries, one enabled FailureResult and one disabled SuccessResult give
     * success 3, failure 1, skip 1.
     */
    fun buildResult(
        trigger: BackupTrigger,
        recordList: Timeline,
        state: BackupFlag,
        params: StepParamsHolder,
    ): BackupTaskResult {
        var successCount = 0
        var failureCount = 0
        var requireNetworkCount = 0
        var requireWifiNetworkCount = 0
        var skipCount = 0
        var errorCount = 0

        val resultMap = params.result
        resultMap?.forEach { (entry, op) ->
            if (entry.isEnabled()) {
                if (op is SuccessResult<*>) {
                    val result = op.data
                    // A SuccessResult whose data is none of these three statuses is counted
                    // nowhere.
                    when (result) {
                        BackupItem.Status.DONE -> successCount++
                        BackupItem.Status.REQUIRE_NETWORK -> requireNetworkCount++
                        BackupItem.Status.REQUIRE_WIFI -> requireWifiNetworkCount++
                    }
                }
                if (op is FailureResult) {
                    failureCount++
                }
            } else {
                if (op is SuccessResult<*>) {
                    skipCount++
                }
                if (op is FailureResult) {
                    errorCount++
                }
            }
        }

        // The snapshot may be null, in which case both the records and the start time passed on
        // are null.
        val recordSet = recordList.snapshot()
        val records = recordSet?.getRecords()
        val duration = recordSet?.getStartTime()
        return BackupTaskResult(
            trigger,
            records,
            duration,
            state,
            params.zipFile,
            params.result,
            successCount,
            failureCount,
            requireNetworkCount,
            requireWifiNetworkCount,
            skipCount,
            errorCount,
        )
    }

    /**
     * The post-process flow is launched once the zip has succeeded, whatever the later checks
     * decide; those checks only govern whether this call waits for the flow and tracks the result.
     */
    suspend fun onPost(result: BackupTaskResult) {
        if (!result.isZipSuccess()) return
        val postTask = BackupPostProcessTask()
        val postFlow = postTask.simplify(result)
        val dfJob = FlowBuilder.runInBackground(postFlow)
        val duration = result.getSumMillis()
        val user = Services.INSTANCE.user
        val max = user.getMaxCacheAgeMillis()
        // Tracking needs a positive sum no larger than the user's max cache age.
        if (duration == null || duration <= 0 || duration > max) return

        val delayMillis = user.getCacheTtlMillis()
        // A TTL under 10000 ms skips the wait and the tracking entirely.
        if (delayMillis < 10000) return

        val startTime = SystemClock.elapsedRealtime()
        // A timeout yields null, so done is false. The timeout stops only this wait; it does not
        // cancel dfJob. For example, with a 15000 ms TTL, a job that ends after 4000 ms gives done
        // true and spent about 4000; a job still running gives done false and spent about 15000.
        val done = withTimeoutOrNull(delayMillis.toDuration(DurationUnit.MILLISECONDS)) {
            dfJob.join()
            true
        }
        val endTime = SystemClock.elapsedRealtime()
        val spent = endTime - startTime
        PropertyRegistry.getState().track(result.getTrigger(), duration, spent, done == true, result.getLastFlag())
    }

    companion object {
        @Volatile
        private var isDebug = false

        fun isDebugDelay(): Boolean {
            return isDebug
        }
    }
}
