/*
 * Runs queued AsyncTaskBase tasks one at a time. enqueue makes this queue the listener of each
 * task, and every finish callback clears current and starts the next pending task on a
 * single-thread executor.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class SerialTaskQueue implements AsyncTaskBase.Listener {

    public final ArrayDeque<AsyncTaskBase> pending = new ArrayDeque<AsyncTaskBase>();

    public AsyncTaskBase current = null;
    public final BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<Runnable>();
    public final ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 1, TimeUnit.SECONDS, workQueue);

    public SerialTaskQueue() {
    }

    @Override
    public void onFinished(AsyncTaskBase task) {
        current = null;
        startNext();
    }

    public final void startNext() {
        current = pending.poll();
        if (current != null) {
            current.execute(executor);
        }
    }

    public void enqueue(AsyncTaskBase task) {
        task.setListener(this);
        pending.add(task);

        // A new task starts here only when no task is current; otherwise it waits until the
        // running task's onFinished polls it.
        if (current == null) {
            startNext();
        }
    }
}
