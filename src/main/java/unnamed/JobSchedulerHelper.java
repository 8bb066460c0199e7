/*
 * Singleton that returns a JobScheduler's pending jobs, using getClass to null-check both the
 * scheduler and the returned list.
 */
package unnamed;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;

import java.util.List;

public final class JobSchedulerHelper {
   public static final JobSchedulerHelper INSTANCE = new JobSchedulerHelper();

   public final List<JobInfo> getPendingJobs(JobScheduler scheduler) {
      scheduler.getClass();
      List<JobInfo> pendingJobs = scheduler.getAllPendingJobs();
      pendingJobs.getClass();
      return pendingJobs;
   }
}
