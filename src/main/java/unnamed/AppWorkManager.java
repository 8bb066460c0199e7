/*
 * Runs a WorkManager subclass whose active instance lives in static fields guarded by sLock. The
 * constructor wires the executors, database, schedulers and processor, schedules stored work,
 * queues a ForceStopRunnable and may launch an unfinished-work listener. resolveInstance returns
 * the existing instance or initializes one from an Application that implements
 * Configuration.Provider. Enqueue calls become WorkChain objects or go to WorkUpdater, while
 * markStopped and setPendingResult share sLock so a broadcast PendingResult is finished exactly
 * when the manager is stopped.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;

import androidx.work.Configuration;
import androidx.work.WorkManager;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.utils.ForceStopRunnable;

import java.util.Collections;
import java.util.List;
import java.util.UUID;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public class AppWorkManager extends WorkManager {
   public static final String TAG = Logger4.createTag("WorkManagerImpl");
   /**
    * sInstance is what peekInstance returns first, and sDefaultInstance is the instance built by
    * initialize2; both are read and written only while holding sLock.
    */
   public static AppWorkManager sInstance = null;
   public static AppWorkManager sDefaultInstance = null;
   public static final Object sLock = new Object();
   public Context appContext;
   public Configuration configuration;
   public WorkDatabase workDatabase;
   public SchedulerProvider taskExecutor;
   public List<Scheduler> schedulers;
   public ExecutionProcessor processor;
   public PreferenceStore preferenceHelper;
   public final CoroutineScope trackers;
   /**
    * Once set by markStopped, any PendingResult handed to setPendingResult afterwards is finished
    * at once instead of being kept.
    */
   public boolean stopped = false;
   public BroadcastReceiver.PendingResult pendingResult;
   public final AppDependencies workTaskExecutor;

   /**
    * Field assignment must finish before the scheduling calls below, because they are given this
    * instance or its fields.
    */
   public AppWorkManager(Context context, Configuration configuration, SchedulerProvider taskExecutor, WorkDatabase workDatabase, List<Scheduler> schedulers, ExecutionProcessor processor, AppDependencies mainThreadExecutor) {
      Context applicationContext = context.getApplicationContext();
      // A context in device-protected storage is rejected before any field is set.
      if (DeviceStorageHelper.isDeviceProtected(applicationContext)) {
         Errors3.fail("Cannot initialize WorkManager in direct boot mode");
         throw null;
      } else {
         Logger4.setInstance(new Logger4.NoOpLogger(configuration.getMinimumLoggingLevel()));
         this.appContext = applicationContext;
         this.taskExecutor = taskExecutor;
         this.workDatabase = workDatabase;
         this.processor = processor;
         this.workTaskExecutor = mainThreadExecutor;
         this.configuration = configuration;
         this.schedulers = schedulers;
         this.trackers = taskExecutor.getDispatcher();
         this.preferenceHelper = new PreferenceStore(this.workDatabase);
         // Stored work specs are scheduled before ForceStopRunnable is queued on the task
         // executor.
         SchedulerDispatcher.scheduleWorkSpecs(schedulers, this.processor, taskExecutor.getScheduler(), this.workDatabase, configuration);
         this.taskExecutor.execute2(new ForceStopRunnable(applicationContext, this));
         UnfinishedWorkListener.maybeLaunch(this.trackers, this.appContext, configuration, this.workDatabase);
      }
   }

   @Deprecated
   public static AppWorkManager peekInstance() {
      synchronized(sLock) {
         // Falls back to sDefaultInstance when no instance has been published, and may return null
         // when neither exists.
         return sInstance != null ? sInstance : sDefaultInstance;
      }
   }

   public static void initialize2(Context context, Configuration configuration) {
      synchronized(sLock) {
         // Only the case where both fields are set throws, so the second call to initialize2 fails
         // while the first one succeeds.
         if (sInstance != null && sDefaultInstance != null) {
            throw new IllegalStateException("WorkManager is already initialized.  Did you try to initialize it manually without disabling WorkManagerInitializer? See WorkManager#initialize(Context, Configuration) or the class level Javadoc for more information.");
         }

         // A missing default instance is created from the application context, and the default is
         // then published as sInstance.
         if (sInstance == null) {
            context = context.getApplicationContext();
            if (sDefaultInstance == null) {
               sDefaultInstance = androidx.work.impl.WorkManagerImplExtKt.createWorkManager(context, configuration);
            }

            sInstance = sDefaultInstance;
         }

      }
   }

   public static AppWorkManager resolveInstance(Context context) {
      synchronized(sLock) {
         AppWorkManager instance = peekInstance();
         if (instance == null) {
            Context applicationContext = context.getApplicationContext();
            if (!(applicationContext instanceof Configuration.Provider)) {
               throw new IllegalStateException("WorkManager is not initialized properly.  You have explicitly disabled WorkManagerInitializer in your manifest, have not manually called WorkManager#initialize at this point, and your Application does not implement Configuration.Provider.");
            }

            // The recursive call takes sLock again, which Java allows for the same thread, and now
            // finds the instance that initialize2 just published.
            initialize2(applicationContext, ((Configuration.Provider)applicationContext).getWorkManagerConfiguration());
            instance = resolveInstance(applicationContext);
         }

         return instance;
      }
   }

   public ResultHolder findWorkInfoById(UUID id) {
      return WorkCancellation.cancelWorkByIdAsync(id, this);
   }

   @Override
   public ResultHolder enqueueUniquePeriodicWork(String uniqueWorkName, ExistingWorkPolicy existingWorkPolicy, PeriodicWorkRequest work) {
      // Only UPDATE goes to WorkUpdater; every other policy builds a single-request WorkChain and
      // enqueues it.
      return existingWorkPolicy == ExistingWorkPolicy.UPDATE ? WorkUpdater.enqueueOrUpdate(this, uniqueWorkName, work) : this.createUniqueWorkContinuation(uniqueWorkName, existingWorkPolicy, work).enqueue();
   }

   public WorkChain createUniqueWorkContinuation(String uniqueWorkName, ExistingWorkPolicy existingWorkPolicy, PeriodicWorkRequest work) {
      UniqueWorkPolicy existingWorkPolicy1;
      // Any policy other than KEEP becomes REPLACE, including UPDATE if this method is called
      // directly.
      if (existingWorkPolicy == ExistingWorkPolicy.KEEP) {
         existingWorkPolicy1 = UniqueWorkPolicy.KEEP;
      } else {
         existingWorkPolicy1 = UniqueWorkPolicy.REPLACE;
      }

      return new WorkChain(this, uniqueWorkName, existingWorkPolicy1, Collections.singletonList(work));
   }

   public Context getAppContext() {
      return this.appContext;
   }

   public Configuration getConfiguration() {
      return this.configuration;
   }

   public void startWork(WorkGenerationalId id, int startReason) {
      // The start request is queued on the task executor rather than run on the caller's thread.
      this.taskExecutor.execute2(new StartWorkTask(this.processor, new DataWrapper(id), true, startReason));
   }

   @Override
   public ResultHolder cancelAllWorkByTag(String name) {
      return WorkCancellation.cancelWorkByTag(name, this);
   }

   public List<Scheduler> getSchedulers() {
      return this.schedulers;
   }

   public AppDependencies getWorkTaskExecutor() {
      return this.workTaskExecutor;
   }

   public WorkDatabase getWorkDatabase() {
      return this.workDatabase;
   }

   public SchedulerProvider getTaskExecutor() {
      return this.taskExecutor;
   }

   public void markStopped() {
      Object lock = sLock;
      // Holding sLock keeps this from interleaving with setPendingResult, so a held result is
      // finished and cleared exactly once.
      synchronized(lock) {
         this.stopped = true;
         if (this.pendingResult != null) {
            this.pendingResult.finish();
            this.pendingResult = null;
         }
      }
   }

   public void rescheduleStoredWork() {
      // Runs inside a trace section named ReschedulingWork: it cancels system jobs for the app
      // context, calls native__2 on workSpecDao, then schedules eligible work with the current
      // schedulers, in that order.
      Tracing.traced(this.getConfiguration().getTracer(), "ReschedulingWork", () -> {
         SystemJobScheduler.cancelAllJobs(AppWorkManager.this.getAppContext());
         AppWorkManager.this.getWorkDatabase().workSpecDao().native__2();
         SchedulerDispatcher.scheduleEligibleWork(AppWorkManager.this.getConfiguration(), AppWorkManager.this.getWorkDatabase(), AppWorkManager.this.getSchedulers());
         return Unit.INSTANCE;
      });
   }

   public PreferenceStore getPreferenceHelper() {
      return this.preferenceHelper;
   }

   public void setPendingResult(BroadcastReceiver.PendingResult pendingResult) {
      Object lock = sLock;
      synchronized(lock) {
         // A result that is already held is finished before it is overwritten, so replacing it
         // never leaves it pending.
         if (this.pendingResult != null) {
            this.pendingResult.finish();
         }

         this.pendingResult = pendingResult;
         // If the manager has already stopped, the new result is finished right away and not
         // stored.
         if (this.stopped) {
            pendingResult.finish();
            this.pendingResult = null;
         }
      }
   }

   @Override
   public ResultHolder enqueue(List<? extends WorkRequest> requests) {
      // An empty list goes to ArgumentChecks.fail instead of building a WorkChain.
      if (!requests.isEmpty()) {
         return (new WorkChain(this, requests)).enqueue();
      } else {
         ArgumentChecks.fail("enqueue needs at least one WorkRequest.");
         return null;
      }
   }

   public ExecutionProcessor getProcessor() {
      return this.processor;
   }

   public static class DeviceStorageHelper {
      /**
       * Reports whether the context uses device-protected storage, which the constructor refuses.
       */
      public static boolean isDeviceProtected(Context context) {
         return context.isDeviceProtectedStorage();
      }
   }
}
