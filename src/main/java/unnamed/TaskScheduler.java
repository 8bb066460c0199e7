/*
 * Delays each task by timeoutMillis on the clock, then passes it to the executor with 3 as its
 * second argument. pending maps each task to its runnable and is guarded by lock. cancel removes
 * the task's runnable and posts it again with no delay.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.jvm.internal.DefaultConstructorMarker;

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

   public final void cancel(DelegateHolder task) {
      Runnable runnable;
      synchronized (this.lock) {
         // The map is only touched under the lock, and posting happens after the lock is released.
         runnable = this.pending.remove(task);
      }

      if (runnable != null) {
         this.clock.post(runnable);
      }
   }

   public final void schedule(DelegateHolder task) {
      Runnable runnable = () -> runTask(this, task);
      synchronized (this.lock) {
         // Scheduling the same task again replaces its map entry with the new runnable.
         this.pending.put(task, runnable);
      }
      this.clock.postDelayed(this.timeoutMillis, runnable);
   }

   public TaskScheduler(Scheduler clock, WorkListener executor) {
      // Mask 4 makes the bridge constructor ignore the 0L and use the default timeout.
      this(clock, executor, 0L, 4, null);
   }

   // Bit 4 of the mask selects the default timeout of 90 minutes.
   public TaskScheduler(Scheduler clock, WorkListener executor, long timeoutMillis, int mask, DefaultConstructorMarker marker) {
      this(clock, executor, (mask & 4) != 0 ? 5400000L : timeoutMillis);
   }
}
