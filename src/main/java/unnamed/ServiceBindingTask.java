/*
 * Under the owner's lock, registers a completion source as pending on the ServiceBinder,
 * increments its request counter, and binds with the next task.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class ServiceBindingTask extends TaskRunnable2 {
  public final ServiceBinder owner;
  public final TaskCompletionSource completionSource;
  public final TaskRunnable2 next;

  public ServiceBindingTask(ServiceBinder owner, TaskCompletionSource completionSource, TaskCompletionSource completionSource2, TaskRunnable2 taskRunnable2) {
    super(completionSource);
    this.owner = owner;
    // The second completion source, not the one passed to the superclass, is the one registered in
    // execute.
    this.completionSource = completionSource2;
    this.next = taskRunnable2;
  }

  @Override
  public final void execute() {
    Object lock;

    lock = ServiceBinder.getLock(this.owner);
    synchronized (lock) {
      ServiceBinder binder = this.owner;
      ServiceBinder.addPendingTask(binder, this.completionSource);
      // getAndIncrement returns the prior count, so every call after the first logs; binding
      // proceeds either way.
      if (ServiceBinder.getRequestCounter(this.owner).getAndIncrement() > 0) {
        ServiceBinder.getLogger(this.owner).log("Already connected to the service.");
      }
      ServiceBinder.bindWithTask(this.owner, this.next);
    }
  }
}
