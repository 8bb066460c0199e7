/*
 * Immutable record of a failed background work item: its name, the WorkManager parameters it ran
 * with and the throwable reported for it.
 */
package unnamed;

import androidx.work.WorkerParameters;

public final class WorkerFailureInfo
{
    public final String workName;
    public final WorkerParameters workerParams;
    public final Throwable cause;

    public WorkerFailureInfo(String workName, WorkerParameters workerParams, Throwable cause) {
        this.workName = workName;
        this.workerParams = workerParams;
        this.cause = cause;
    }
}
