package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Keeps one timeout runnable per task. The lock guards only the map and is never held while
 * posting to the clock.
 */
public final class TaskScheduler {
   public final Scheduler clock;
   public final WorkListener executor;
   public final long timeoutMillis;
   public final Object lock;
   public final Map<DelegateHolder, Runnable> pending;

   public TaskScheduler(Scheduler clock, WorkListener executor, long timeoutMillis) {
      this.clock = clock;
      this.executor = executor;
      this.timeoutMillis = timeoutMillis;
      this.lock = new Object();
      this.pending = new LinkedHashMap<>();
   }

   public static void runTask(TaskScheduler scheduler, DelegateHolder task) {
      scheduler.executor.execute(task, 3);
   }

   /**
    * Cancelling a task that is unknown or already cancelled does nothing. Otherwise the task is
    * dropped, and its delayed runnable finds its entry gone and does nothing when it fires.
    */
   public final void cancel(DelegateHolder task) {
      synchronized (this.lock) {
         this.pending.remove(task);
      }
   }

   public final void schedule(DelegateHolder task) {
      Runnable runnable = new Runnable() {
         @Override
         public void run() {
            synchronized (lock) {
               if (pending.get(task) != this) {
                  return;
               }
               pending.remove(task);
            }
            runTask(TaskScheduler.this, task);
         }
      };
      synchronized (this.lock) {
         // Scheduling the same task again replaces its map entry.
         this.pending.put(task, runnable);
      }
      this.clock.postDelayed(this.timeoutMillis, runnable);
   }

   public TaskScheduler(Scheduler clock, WorkListener executor) {
      this(clock, executor, 0L, 4, null);
   }

   // Bit 4 of the mask selects the default timeout of 90 minutes.
   public TaskScheduler(Scheduler clock, WorkListener executor, long timeoutMillis, int mask, DefaultConstructorMarker marker) {
      this(clock, executor, (mask & 4) != 0 ? 5400000L : timeoutMillis);
   }
}
