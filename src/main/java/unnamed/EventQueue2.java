/*
 * Delivers events to listener lists on a single consumer. enqueue lazily creates a blocking queue
 * and starts run, either on the supplied executor or on a new daemon thread. run takes each queued
 * event and dispatches it to every listener in order. stop posts an InterruptEvent that interrupts
 * the consumer's thread, so its next take ends the loop, then drops the queue so a later enqueue
 * starts a fresh one. getInstance keeps one queue per class loader.
 */
package unnamed;

import java.util.EventListener;
import java.util.Vector;
import java.util.WeakHashMap;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;

public class EventQueue2 implements Runnable {

    public static class QueuedEvent {
        public EventObject2 event;
        public Vector<? extends EventListener> listeners;

        public QueuedEvent(EventObject2 event, Vector<? extends EventListener> listeners) {
            this.event = event;
            this.listeners = listeners;
        }
    }

    public static class InterruptEvent extends EventObject2 {
        private static final long serialVersionUID = -2481895000841664111L;

        public InterruptEvent() {
            super(new Object());
        }

        @Override
        public void dispatch(Object listener) {
            Thread.currentThread().interrupt();
        }
    }
    /**
     * Keyed weakly by class loader, so an entry does not by itself keep its loader reachable; the
     * map is created lazily under the class lock.
     */
    public static WeakHashMap<ClassLoader, EventQueue2> instancesByLoader;

    public volatile BlockingQueue<QueuedEvent> eventQueue;
    public Executor executor;

    public EventQueue2(Executor ex) {
        executor = ex;
    }

    /**
     * The executor matters only when no queue exists yet for the current loader; later calls get
     * the existing queue and their argument is ignored.
     */
    public static synchronized EventQueue2 getInstance(Executor ex) {
        ClassLoader cl = MailStore.getClassLoader();
        if (instancesByLoader == null) {
            instancesByLoader = new WeakHashMap<ClassLoader, EventQueue2>();
        }
        EventQueue2 q =
                instancesByLoader.get(cl);
        if (q == null) {
            q = new EventQueue2(ex);
            instancesByLoader.put(cl, q);
        }
        return q;
    }

    /**
     * Stop the event pump thread
     */
    public synchronized void stop() {
        if (eventQueue != null) {
            Vector<EventListener> dummyListeners = new Vector<EventListener>();
            dummyListeners.setSize(1);  // need one listener to get the
            // event delivered!
            eventQueue.add(new QueuedEvent(new InterruptEvent(), dummyListeners));
            // Clearing the field detaches the consumer, because run holds its own reference to the
            // old queue and drains it up to the interrupt event.
            eventQueue = null;
        }
    }

    /**
     * Enqueue the event and listeners on this EventQueue2
     */
    public synchronized void enqueue(EventObject2 event,
                                     Vector<? extends EventListener> listeners) {
        // The queue and its consumer are created on the first enqueue after construction or after
        // stop, so each new queue gets one consumer started here.
        if (eventQueue == null) {

            eventQueue = new LinkedBlockingQueue<QueuedEvent>();

            if (executor != null) {
                executor.execute(this);
            } else {
                Thread qThread = new Thread(this, "Jakarta-Mail-EventQueue");
                qThread.setDaemon(true);
                qThread.start();
            }
        }
        eventQueue.add(new QueuedEvent(event, listeners));
    }

    /**
     * Pull events off the EventQueue2 and dispatch them.
     */
    @Override
    public void run() {
        // Reading the field once means a later stop and restart cannot swap the queue out from
        // under this consumer.
        BlockingQueue<QueuedEvent> q = eventQueue;
        if (q == null) {
            return;
        }

        QueuedEvent qe;

        while (true) {
            try {
                qe = q.take();
            } catch (InterruptedException ex) {
                return;
            }
            EventObject2 e = qe.event;
            Vector<? extends EventListener> v = qe.listeners;

            // A listener's failure is swallowed so the remaining listeners still receive the
            // event.
            for (int i = 0; i < v.size(); i++) {
                try {
                    e.dispatch(v.elementAt(i));
                } catch (Throwable t) {
                    if (t instanceof InterruptedException) {
                        return;
                    }

                }
            }
        }
    }
}
