package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/** Serial executor backed by a {@link Executor} which runs the tasks in order. */
public class SerialExecutor implements SerialTaskExecutor {

  public static final String TAG = Logger4.createTag("SerialExecutorImpl");
  public final Executor delegate; // The Executor used to execute the tasks in serial order.
  public final ArrayDeque<SerialTask> tasks; // Tasks are queued up and executed one at a time.

  public final Object lock;
  public Runnable activeTask; // set to the task currently being executed, or null if we are done.

  public SerialExecutor(Executor delegate) {
    this.delegate = delegate;
    tasks = new ArrayDeque<>();
    lock = new Object();
  }

  @Override
  public void execute(Runnable r) {
    synchronized (lock) {
      // Add task to deque
      tasks.add(new SerialTask(this, r));

      // If not running a task already then schedule the next execution.
      if (activeTask == null) {
        scheduleNext();
      }
    }
  }

  /** This method is not synchronized itself; callers hold the lock. */
  public void scheduleNext() {
    // Callers hold the lock. An empty queue leaves activeTask null, so the next execute call
    // restarts the loop.
    if ((activeTask = tasks.poll()) != null) {
      try {
        delegate.execute(activeTask);
      } catch (Throwable e) {
        // reset to null to allow other messages to be scheduled
        Logger4.getInstance().error(TAG, "Delegate executor failed to execute", e);
        // Without this reset activeTask would stay set, and later execute calls would never
        // schedule anything again.
        activeTask = null;
        throw e; // still bubble up the stack
      }
    }
  }

  public static class SerialTask implements Runnable {
    public final SerialExecutor serialExecutor;
    public final Runnable task;

    public SerialTask(SerialExecutor serialExecutor, Runnable task) {
      this.serialExecutor = serialExecutor;
      this.task = task;
    }

    @Override
    public void run() {
      // The finally schedules the next task even when this one throws, so one failing task does
      // not stall the queue.
      try {
        // run the task
        task.run();
      } finally {
        // After finishing a task we restart the task loop.
        synchronized (serialExecutor.lock) {
          serialExecutor.scheduleNext();
        }
      }
    }
  }
}
