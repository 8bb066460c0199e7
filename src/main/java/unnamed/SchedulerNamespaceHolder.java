package unnamed;

import android.app.job.JobScheduler;

public final class SchedulerNamespaceHolder {
    public static final SchedulerNamespaceHolder instance = new SchedulerNamespaceHolder();

    /**
     * Returns the scheduler scoped to the WorkManager job namespace.
     */
    public final JobScheduler forWorkNamespace(JobScheduler scheduler) {
        // JobScheduler.forNamespace needs API 34, so callers must check the SDK level first.
        return scheduler.forNamespace("androidx.work.systemjobscheduler");
    }
}
