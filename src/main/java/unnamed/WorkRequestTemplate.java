/*
 * Base for periodic work: subclasses supply name, tag, worker class and repeat interval, and
 * configure enqueues the built request as unique periodic work under KEEP. Backoff criteria are
 * applied only when all three backoff fields are non-null. configureBuilder runs last, so a
 * subclass override can change anything set earlier.
 */
package unnamed;

import androidx.work.BackoffPolicy;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import java.util.concurrent.TimeUnit;

public abstract class WorkRequestTemplate implements WorkManagerConfigurer {

    /**
     * With KEEP, WorkManager keeps existing unique work of the same name rather than replacing it.
     */
    public final ExistingPeriodicWorkPolicy existingWorkPolicy = ExistingPeriodicWorkPolicy.KEEP;
    public BackoffPolicy backoffDelay;
    public Long backoffPolicy;
    public TimeUnit backoffTimeUnit;

    public abstract String getName();

    public abstract String getTag();

    public abstract Class<? extends androidx.work.ListenableWorker> getWorkerClass();

    public abstract long getRepeatInterval();

    public abstract TimeUnit getIntervalTimeUnit();

    public ExistingPeriodicWorkPolicy getExistingWorkPolicy() {
        return existingWorkPolicy;
    }

    /**
     * Returns the Long field backoffPolicy; getBackoffPolicy below returns the BackoffPolicy field
     * backoffDelay.
     */
    public Long getBackoffDelay() {
        return backoffPolicy;
    }

    public TimeUnit getBackoffTimeUnit() {
        return backoffTimeUnit;
    }

    public BackoffPolicy getBackoffPolicy() {
        return backoffDelay;
    }

    /**
     * No-op hook, called just before build.
     */
    public void configureBuilder(PeriodicWorkRequest.Builder builder) {}

    @Override
    public void configure(WorkManager manager) {
        manager.enqueueUniquePeriodicWork(
                getName(), getExistingWorkPolicy(), buildWorkSpec());
    }

    public PeriodicWorkRequest buildWorkSpec() {
        PeriodicWorkRequest.Builder builder = new PeriodicWorkRequest.Builder(
                getWorkerClass(), getRepeatInterval(), getIntervalTimeUnit());
        builder.addTag(getTag());
        BackoffPolicy backoff = getBackoffPolicy();
        Long delay = getBackoffDelay();
        TimeUnit timeunit = getBackoffTimeUnit();
        // If any one of the three is null, the builder keeps WorkManager's default backoff.
        if (backoff != null && delay != null && timeunit != null) {
            builder.setBackoffCriteria(backoff, delay, timeunit);
        }
        configureBuilder(builder);
        return builder.build();
    }
}
