/*
 * Routes events to listeners registered per event type, and runs each listener on the executor it
 * was registered with. Until drainPendingEvents runs, post only queues events. Draining sets the
 * queue to null and re-posts the queued events in order; from then on post dispatches at once. The
 * subscriber map and the queue are guarded by the object's lock, but listener calls are handed to
 * executors outside it.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public class EventBus2 implements ListenerRegistry3, EventPublisher {

    /**
     * Keyed by the class an event's getType returns. Registering the same listener again for one
     * type keeps only the latest executor.
     */
    public final Map<Class<?>, ConcurrentHashMap<Source<Object>, Executor>> subscribers = new HashMap<Class<?>, ConcurrentHashMap<Source<Object>, Executor>>();
    // Events posted before drainPendingEvents() runs are queued here
    public Queue<Observer3<?>> pendingEvents;
    public final Executor executor;

    public EventBus2(Executor executor2) {
        pendingEvents = new ArrayDeque<Observer3<?>>();
        executor = executor2;
    }

    public final synchronized Set<Map.Entry<Source<Object>, Executor>> getSubscribers(Observer3<?> observer3) {
        Map<Source<Object>, Executor> map = subscribers.get(observer3.getType());
        return map == null ? Collections.EMPTY_SET : map.entrySet();
    }

    public void post(Observer3<?> observer3) {
        Checks.requireNonNull(observer3);
        synchronized (this) {
            // Checking and enqueuing under the same lock that drainPendingEvents uses means an
            // event either lands in the queue being drained or is dispatched directly.
            if (pendingEvents != null) {
                pendingEvents.add(observer3);
                return;
            }
        }
        // The entry set comes from a ConcurrentHashMap, so listeners registered while this loop
        // runs don't cause a ConcurrentModificationException.
        for (Map.Entry<Source<Object>, Executor> entry : getSubscribers(observer3)) {
            entry.getValue().execute(() -> entry.getKey().onEvent(observer3));
        }
    }

    @Override
    public synchronized <T> void registerListener(Class<T> cls, Executor executor2, Source<? super T> source) {
        Checks.requireNonNull(cls);
        Checks.requireNonNull(source);
        Checks.requireNonNull(executor2);
        if (!subscribers.containsKey(cls)) {
            subscribers.put(cls, new ConcurrentHashMap<Source<Object>, Executor>());
        }
        subscribers.get(cls).put(source, executor2);
    }

    public void drainPendingEvents() {
        Queue queue;
        synchronized (this) {
            queue = pendingEvents;
            if (queue != null) {
                // Setting the queue to null switches post to direct dispatch. A second drain finds
                // null and does nothing.
                pendingEvents = null;
            } else {
                queue = null;
            }
        }
        if (queue != null) {
            Iterator it = queue.iterator();
            while (it.hasNext()) {
                // Queued events are re-posted outside the lock, in the order they arrived. Since
                // the queue is now null, post dispatches each one.
                post((Observer3) it.next());
            }
        }
    }
}
