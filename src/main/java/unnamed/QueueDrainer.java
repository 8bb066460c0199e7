/*
 * Background worker, started by its constructor, that takes items from a delayed queue and passes
 * each non-null one to the consumer until closed. close sets the stopped flag and cancels the
 * task. The loop then exits, and each entry the queue still yields has its delay set to zero and
 * is consumed. Exceptions from the consumer are swallowed.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

import org.simpleframework.http.session.SessionException;

public class QueueDrainer<T> extends BackgroundTask {
    public DelayedTaskQueue<T> queue = new DelayedTaskQueue<>();
    /**
     * Volatile, so the worker thread sees a close made from another thread.
     */
    public volatile boolean stopped;
    public ItemConsumer<T> consumer;

    public QueueDrainer(ItemConsumer<T> consumer) {
        this.consumer = consumer;
        launch();
    }

    public void close() {
        stopped = true;
        cancel2();
    }

    private void drainRemaining() {
        for (DelayedKey<T> entry : queue) {
            T key = entry.getKey();
            try {
                entry.setDelay(0L, TimeUnit.NANOSECONDS);
                consumer.accept(key);
            } catch (Throwable e) {
                // A failing entry must not stop the remaining ones
            }
        }
    }

    private void consumeOne() throws InterruptedException, SessionException {
        T key = queue.take().getKey();
        // Null keys are taken from the queue but not passed to the consumer.
        if (key != null) {
            consumer.accept(key);
        }

    }

    @Override
    public void run() {
        while (!stopped) {
            try {
                consumeOne();
            } catch (Throwable e) {
                // Keep consuming until closed
            }
        }

        drainRemaining();
    }
}
