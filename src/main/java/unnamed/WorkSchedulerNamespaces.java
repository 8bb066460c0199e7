/*
 * Returns a JobScheduler scoped to a fixed WorkManager namespace, so jobs scheduled through it are
 * kept apart from other namespaces.
 */
package unnamed;

import android.app.job.JobScheduler;

public final class WorkSchedulerNamespaces {
    public static final WorkSchedulerNamespaces INSTANCE = new WorkSchedulerNamespaces();

    public final JobScheduler forWorkNamespace(JobScheduler jobScheduler) {
        return jobScheduler.forNamespace("androidx.work.systemjobscheduler");
    }
}
