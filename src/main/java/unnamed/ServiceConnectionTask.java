/*
 * Task that, under the connection manager's lock, registers a completion source, counts a new bind
 * request and asks the manager to bind, passing the next task along.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class ServiceConnectionTask extends CallbackRunnable {
    public final TaskCompletionSource completionSource2;
    public final CallbackRunnable nextTask;
    public final ServiceConnectionManager manager;

    public ServiceConnectionTask(ServiceConnectionManager connectionManager, TaskCompletionSource parentSource, TaskCompletionSource completionSource, CallbackRunnable nextTask) {
        this.completionSource2 = completionSource;
        this.nextTask = nextTask;
        this.manager = connectionManager;
        super(parentSource);
    }

    @Override  // unnamed.CallbackRunnable
    public final void execute() {
        ServiceConnectionManager connectionManager = this.manager;
        // Holding the lock keeps the registration, the counter step and the bind call together
        // against other tasks on the same manager.
        synchronized(ServiceConnectionManager.getLock(connectionManager)) {
            ServiceConnectionManager.addCompletionSource(connectionManager, this.completionSource2);
            // getAndIncrement returns the count from before this call, so a value above zero means
            // an earlier request. That case is only logged, and bindService still runs.
            if(ServiceConnectionManager.getBindCount(connectionManager).getAndIncrement() > 0) {
                ServiceConnectionManager.getLogger(connectionManager).log("Already connected to the service.");
            }

            ServiceConnectionManager.bindService(connectionManager, this.nextTask);
        }
    }
}
