/*
 * A ConcurrentHashMap from keys to SessionEntry, paired with an ExpiryQueue built on this map and
 * a TimedSessionStore that takes that queue, a duration and a time unit. invalidateEntry removes
 * the key from the map and then passes the key to the tracker. cleanUp starts the queue.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import org.simpleframework.http.session.SessionException;

public class ExpiringMap<T> extends ConcurrentHashMap<T, SessionEntry> implements SessionObserver<T> {
    public boolean cleanedUp;
    public ExpiryQueue<T> expiryQueue;
    public ThrowingConsumer<T> expirationTracker;

    public ExpiringMap(ExpiryListener<T> listener, long duration, TimeUnit timeUnit) {
        ExpiryQueue queue = this.expiryQueue = new ExpiryQueue<>(this);
        this.expirationTracker = new TimedSessionStore<>(queue, duration, timeUnit);
    }

    @Override
    public void invalidateEntry(T key) throws SessionException {
        this.remove(key);
        if (key != null) {
            this.expirationTracker.accept(key);
        }
    }

    public void cleanUp() {
        // The queue is started only on the first call, and later calls just leave the flag set.
        if (!this.cleanedUp) {
            this.expiryQueue.start();
        }
        this.cleanedUp = true;
    }
}
