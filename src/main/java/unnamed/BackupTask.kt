package unnamed


/**
 * isDebug is true only while execute runs, and the finally block resets it even when a step
 * throws.
 */
class BackupTask : UseCase<BackupParams, BackupTaskResult> {

    override suspend fun exec(request: BackupParams): BackupTaskResult {
        isDebug = true
        try {
            // The last backup time is stamped before any step runs, so failed or aborted runs also
            // update it.
            MmkvConfigStore.getThrowValue().setLastBackupStartTimestamp(System.currentTimeMillis())

            val timer = Timeline(request.trigger).apply {
                start()
            }
            @Suppress("UNCHECKED_CAST")
            var step: RetryableSubscriber<Any?>? = ZipBackupFileStep() as RetryableSubscriber<Any?>
            // This value stays only if no step ever reports a state, for example when the first
            // step's error handler itself throws.
            var state = BackupFlag.PROGRESS_ILLEGAL
            val holder = StepParamsHolder(request, timer)
            // Runs the step chain; the final state is recorded even when a step fails.
            try {
                while (step != null) {
                    // On a step failure the handler's state is kept and the exception is rethrown.
                    // The outer catch then records DONE with that state, so the timer is closed on
                    // both paths.
                    val output = try {
                        step.processSuspend(holder)
                    } catch (th: Exception) {
                        state = step.handleErrorSuspend(holder, th)
                        throw th
                    }
                    state = step.createEvent(holder, output)
                    // A null next step ends the chain.
                    @Suppress("UNCHECKED_CAST")
                    step = step.onNext(output) as RetryableSubscriber<Any?>?
                }
            } catch (th: Throwable) {
                timer.record(BackupStage.DONE, state)
                throw th
            }
            timer.record(BackupStage.DONE, state)
            val result = buildResult(request.trigger, timer, state, holder)
            return result
        } finally {
            isDebug = false
        }
    }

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
        // Enabled entries are counted by status, and statuses other than these three add nothing.
        // For disabled entries, a success counts as skip and a failure as error. A null map leaves
        // every count at zero.
        resultMap?.forEach { (entry, op) ->
            if (entry.isEnabled()) {
                if (op is SuccessResult<*>) {
                    val result = op.data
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

    companion object {
        /**
         * Volatile so isDebugDelay sees the latest value from other threads.
         */
        @Volatile
        private var isDebug = false

        fun isDebugDelay(): Boolean {
            return isDebug
        }
    }
}
