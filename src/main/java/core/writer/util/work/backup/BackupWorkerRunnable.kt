/*
 * A Runnable that holds a worker, backup params, outcome and elapsed time so the result can be
 * delivered later on the main handler. When run, it forwards them to BackupWorker.deliverResult.
 * The fields are nullable, but run asserts worker and params are non-null and throws on the
 * posting thread if either is null.
 */
package core.writer.util.work.backup

import unnamed.BackupParams
import unnamed.BackupTaskResult
import unnamed.Outcome4

class BackupWorkerRunnable(
    worker: BackupWorker?,
    params: BackupParams?,
    outcome: Outcome4<BackupTaskResult>?,
    elapsed: Long
) : Runnable {

    private val worker: BackupWorker?
    private val params: BackupParams?
    private val outcome: Outcome4<BackupTaskResult>?
    private val elapsed: Long

    init {
        this.worker = worker
        this.params = params
        this.outcome = outcome
        this.elapsed = elapsed
    }

    override fun run() {
        BackupWorker.deliverResult(
            worker!!,
            params!!,
            outcome as Outcome4<BackupTaskResult>,
            elapsed
        )
    }
}
