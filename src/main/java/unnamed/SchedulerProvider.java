/*
 * Supplies a scheduler, an executor and a coroutine scope; by default both dispatchers wrap
 * getScheduler through SchedulerFactory.from, and execute runs tasks on it.
 */
package unnamed;

import java.util.concurrent.Executor;
import kotlinx.coroutines.CoroutineScope;

public interface SchedulerProvider {
   Scheduler getScheduler();

   Executor getExecutor();

   CoroutineScope getDispatcher();

   default TaskDispatcher2 getSingleDispatcher() {
      return SchedulerFactory.from(this.getScheduler());
   }

   default TaskDispatcher2 getDefaultDispatcher() {
      return this.getSingleDispatcher();
   }

   default void execute(Runnable runnable) {
      this.getScheduler().execute(runnable);
   }
}
