/*
 * Describes a periodic background job for the cleanup worker. The instance initializer fixes the
 * worker class, a shared unique name and tag, and a three-day interval, and the overrides return
 * these values to the base template. configureBuilder lets the base template set up the builder
 * first, then adds the device-idle and battery-not-low constraints.
 */
package unnamed;

import core.writer.util.work.cleaner.AutoCleanWorker;

import androidx.work.Constraints;
import androidx.work.PeriodicWorkRequest;

import java.util.concurrent.TimeUnit;

public final class AutoClearTask extends WorkRequestTemplate {

    public final Class<? extends androidx.work.ListenableWorker> workerClass;
    public final long intervalLength;
    public final TimeUnit intervalUnit;
    public final String uniqueName;
    public final String workerTag;

    {
        workerClass = AutoCleanWorker.class;
        uniqueName = "auto_clear_worker";
        workerTag = "auto_clear_worker";
        // The base template reads this together with intervalUnit, so the job repeats every 3
        // days.
        intervalLength = 3;
        intervalUnit = TimeUnit.DAYS;
    }

    @Override
    public TimeUnit getIntervalTimeUnit() {
        return this.intervalUnit;
    }

    @Override
    public String getName() {
        return this.uniqueName;
    }

    @Override
    public Class<? extends androidx.work.ListenableWorker> getWorkerClass() {
        return this.workerClass;
    }

    @Override
    public String getTag() {
        return this.workerTag;
    }

    // Only run the cleanup while the device is idle and the battery is not low.
    @Override
    public void configureBuilder(PeriodicWorkRequest.Builder builder) {
        // setConstraints replaces any constraints already on the builder, so the base call has to
        // stay before it or the constraints below could be lost.
        super.configureBuilder(builder);
        Constraints.Builder constraintsBuilder = new Constraints.Builder();
        constraintsBuilder.setRequiresDeviceIdle(true);
        constraintsBuilder.setRequiresBatteryNotLow(true);
        builder.setConstraints(constraintsBuilder.build());
    }

    @Override
    public long getRepeatInterval() {
        return this.intervalLength;
    }
}
