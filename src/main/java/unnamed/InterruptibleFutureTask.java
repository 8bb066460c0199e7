package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.locks.LockSupport;

/**
 * A {@link FutureResult} that wraps a {@link CallableFutureTask} as a
 * running task.  This allows task interruption.
 */
public final class InterruptibleFutureTask extends FutureResult
implements RunnableFuture {

  /**
   * Volatile so that run and done on different threads see each other's clearing.
   */
  public volatile AbstractFutureTask runner;

  public InterruptibleFutureTask(final Callable callable) {
    super();
    runner = new CallableFutureTask(this, callable);
  }

  @Override
  public final void done() {
    final Object s = state;
    // Only a flagged Outcome2 state leads to interrupting the runner thread.
    if (s instanceof Outcome2 && ((Outcome2) s).flagged) {
      final AbstractFutureTask d = runner;
      if (d != null) {
        // If the task has started, interrupt the runner.
        final Runnable r = (Runnable) d.get();
        if (r instanceof Thread) {
          // Guarded run state CAS.  This will not switch the state
          // unless the thread is still the runner.
          final OwnedTask own = new OwnedTask(d);
          OwnedTask.setOwner(own, Thread.currentThread());
          if (d.compareAndSet(r, own)) {
            try {
              ((Thread) r).interrupt();
            } finally {
              // Release the runner.  If it was parked, unpark it.
              if ((Runnable) d.getAndSet(AbstractFutureTask.DONE) ==
                AbstractFutureTask.PARKED) {
                LockSupport.unpark((Thread) r);
              }
            }
          }
        }
      }
    }

    // Clear out the runner.
    runner = null;
  }

  @Override
  public final String describe() {
    // The runner is read once into a local, so a concurrent clear cannot make it null between the
    // check and the use.
    final AbstractFutureTask d = runner;
    return (d != null) ? ("task=[" + d + "]") : super.describe();
  }

  @Override
  public final void run() {
    // Same single read as in describe. The task runs at most through this snapshot, and the field
    // is cleared afterwards.
    final AbstractFutureTask d = runner;
    if (d != null) d.run();

    // Clear out the runner.
    runner = null;
  }
}
