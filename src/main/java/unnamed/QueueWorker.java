/*
 * Worker thread that starts itself when constructed and feeds items from a DelayedQueue to a
 * SessionWriter. The loop blocks on take until an entry is due, writes its key, and repeats until
 * close sets stopped. It then drains the remaining entries straight to the consumer. Write errors
 * go to the thread's uncaught exception handler rather than ending the loop.
 */
package unnamed;

import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import org.simpleframework.http.session.SessionException;

public class QueueWorker<T> extends NamedWorkerThread {
    public SessionWriter<T> consumer;
    /**
     * Volatile so that a close call from another thread is seen by the run loop.
     */
    public volatile boolean stopped;
    public DelayedQueue<T> queue = new DelayedQueue<>();

    public QueueWorker(SessionWriter<T> sessionWriter) {
        this.consumer = sessionWriter;
        start();
    }

    public void close() {
        this.stopped = true;
        cancel2();
    }

    @Override
    public void run() {
        while (!this.stopped) {
            try {
                processNext();
            } catch (InterruptedException e) {
            } catch (Throwable e) {
                thread.getUncaughtExceptionHandler().uncaughtException(thread, e);
            }
        }
        // Runs once after stopping, so entries that were not yet due are still written instead of
        // lost.
        drainQueue();
    }

    private void processNext() throws InterruptedException, SessionException {
        T t = this.queue.take().getKey();
        // Entries with a null key are removed from the queue but not written.
        if (t != null) {
            this.consumer.write(t);
        }
    }

    // Expires every pending entry at once and hands it to the consumer
    private void drainQueue() {
        Iterator<ExpiringKey<T>> it = this.queue.iterator();
        while (it.hasNext()) {
            ExpiringKey<T> next = it.next();
            T key = next.getKey();
            try {
                next.expireAfter(0L, TimeUnit.NANOSECONDS);
                if (key != null) {
                    this.consumer.write(key);
                }
            } catch (Throwable e) {
                thread.getUncaughtExceptionHandler().uncaughtException(thread, e);
            }
        }
    }
}
