/*
 * Concurrent map from session keys to ParamMap2 values. write removes a session's entry and hands
 * the session to an expiry policy, a SessionRegistry built over an ExpiryQueue that refers back to
 * this map. start launches that queue.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import org.simpleframework.http.session.SessionException;

public class ExpiringConcurrentMap<T> extends ConcurrentHashMap<T, ParamMap2>
        implements SessionWriter<T> {
    public boolean started;

    public ExpiryPolicy<T> expiryPolicy;

    public ExpiryQueue<T> expiryQueue;

    public ExpiringConcurrentMap(
            TypedMarker2<T> clazz, long delay, TimeUnit unit) {

        // The queue is built first because the policy's constructor takes it.
        expiryQueue = new ExpiryQueue<T>(this);
        expiryPolicy = new SessionRegistry<T>(
                expiryQueue, delay, unit);
    }

    @Override
    public void write(T session) throws SessionException {
        ParamMap2 object = (ParamMap2) remove(session);

        if (session != null) {
            // Expiry is requested after the entry has been removed.
            expiryPolicy.expire(session);
        }
    }

    public void start() {
        // Once started is true, later calls skip startQueue.
        if (!started) {
            expiryQueue.startQueue();
        }
        started = true;
    }
}
