/*
 * Zip stage of a backup run. processSuspend resolves the export archive on the IO dispatcher,
 * createEvent maps its state code to a BackupFlag and reports it, and onNext picks the following
 * step. Any error is reported as ZIP_ERR.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ZipBackupFileStep : RetryableSubscriber<BackupZipResult> {
    override fun onNext(result: BackupZipResult): RetryableSubscriber<*>? {
        val file = result.file
        // Only state 0 with an existing regular file can continue; an empty entry list also ends
        // the chain with null.
        return if (file == null || !file.isFile || result.state != 0) {
            null
        } else {
            val entries = BackupEntry.getEntries(false)
            if (entries.isNotEmpty()) BatchUploadStep(file, entries) else null
        }
    }

    override fun createEvent(state: StepParamsHolder, currentResult: BackupZipResult): BackupFlag {
        val zipFile = currentResult.file
        // The archive is recorded in the shared state even when the state code is not 0.
        if (zipFile != null && zipFile.isFile) state.zipFile = zipFile
        val response = when (currentResult.state) {
            0 -> BackupFlag.ZIP_SUCCESS
            1 -> BackupFlag.ZIP_NO_DATA
            2 -> BackupFlag.ZIP_NO_MODIFIED
            else -> BackupFlag.ZIP_ILLEGAL
        }
        state.reporter.report(BackupStage.ZIP, response)
        return response
    }

    override suspend fun processSuspend(state: StepParamsHolder): BackupZipResult {
        return withContext(Dispatchers.IO) {
            ExportFileResolver.resolve(state.params)
        }
    }

    override suspend fun handleErrorSuspend(
        state: StepParamsHolder,
        error: Throwable?
    ): BackupFlag {
        val step = BackupFlag.ZIP_ERR
        state.reporter.report(BackupStage.ZIP, step)
        return step
    }
}
