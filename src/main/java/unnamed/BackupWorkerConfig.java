/*
 * Supplies fixed settings for a periodic background job that runs BackupWorker. The settings are a
 * work name, a tag, an eight-hour repeat interval and exponential backoff starting at 30 minutes.
 * Each getter hands one constructor value to the WorkRequestTemplate base, and configureBuilder
 * adds a connected-network requirement.
 */
package unnamed;

import core.writer.util.work.backup.BackupWorker;

import java.util.concurrent.TimeUnit;
import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;

public final class BackupWorkerConfig extends WorkRequestTemplate {
   public final java.lang.String workerTag;
   public final long repeatInterval;
   public final java.util.concurrent.TimeUnit repeatIntervalUnit;
   public final BackoffPolicy backoffPolicy;
   public final long backoffDelay;
   public final java.util.concurrent.TimeUnit backoffDelayUnit;
   public final java.lang.String uniqueWorkName;
   public final java.lang.Class<? extends androidx.work.ListenableWorker> workerClass;

   /**
    * Every value is set here and every field is final, so each instance carries the same schedule
    * and retry settings.
    */
   public BackupWorkerConfig() {
      super();
      this.uniqueWorkName = "auto_backup_worker";
      this.workerClass = BackupWorker.class;
      this.workerTag = "barry_the_worker";
      this.repeatInterval = 8L;
      this.repeatIntervalUnit = TimeUnit.HOURS;
      this.backoffPolicy = BackoffPolicy.EXPONENTIAL;
      this.backoffDelay = 30L;
      this.backoffDelayUnit = TimeUnit.MINUTES;
   }

   @Override
   public java.lang.String getName() {
      return this.uniqueWorkName;
   }

   @Override
   public java.lang.Class<? extends androidx.work.ListenableWorker> getWorkerClass() {
      return this.workerClass;
   }

   @Override
   public java.lang.String getTag() {
      return this.workerTag;
   }

   @Override
   public long getRepeatInterval() {
      return this.repeatInterval;
   }

   @Override
   public java.util.concurrent.TimeUnit getIntervalTimeUnit() {
      return this.repeatIntervalUnit;
   }

   @Override
   public BackoffPolicy getBackoffPolicy() {
      return this.backoffPolicy;
   }

   /**
    * Returns the primitive delay boxed as a Long, so the value is never null here.
    */
   @Override
   public java.lang.Long getBackoffDelay() {
      return this.backoffDelay;
   }

   @Override
   public java.util.concurrent.TimeUnit getBackoffTimeUnit() {
      return this.backoffDelayUnit;
   }

   @Override
   public void configureBuilder(PeriodicWorkRequest.Builder builder) {
      // The base setup runs first and setConstraints then replaces the builder's constraints, so
      // the connected-network requirement is what the built request carries.
      super.configureBuilder(builder);
      Constraints.Builder constraints = new Constraints.Builder();
      constraints.setRequiredNetworkType(NetworkType.CONNECTED);
      builder.setConstraints(constraints.build());
   }
}
