/*
 * Runnable that runs execute() and passes any Exception it throws to an optional
 * TaskCompletionSource as a failure.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class TaskRunnable2 implements Runnable {
   public final TaskCompletionSource taskSource;

   public abstract void execute();

   @Override
   public final void run() {
      try {
         this.execute();
      } catch (Exception e) {
         this.setFailure(e);
      }

   }

   public final void setFailure(Exception error) {
      TaskCompletionSource source = this.taskSource;
      // With no source, as after the no-argument constructor, the exception is dropped;
      // trySetException leaves an already completed task unchanged.
      if (source != null) {
         source.trySetException(error);
      }

   }

   public TaskRunnable2(TaskCompletionSource taskSource) {
      this.taskSource = taskSource;
   }

   public TaskRunnable2() {
      this.taskSource = null;
   }

   public final TaskCompletionSource getTaskSource() {
      return this.taskSource;
   }
}
