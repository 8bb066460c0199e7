/*
 * Delivers events to lists of listeners on one background worker, with one queue per class loader.
 * enqueue lazily creates the blocking queue and starts run on the given Executor or on a daemon
 * thread. run takes each queued event and delivers it to every listener in its Vector in order.
 * stop queues an InterruptListener entry that interrupts the worker when delivered, so take throws
 * and the loop ends. It then drops the queue, so the next enqueue starts a new worker.
 */
package unnamed;

import java.util.EventListener;
import java.util.Vector;
import java.util.WeakHashMap;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;

/*
 * A simple event queue using a separate thread to deliver
 * events asynchronously.
 */

public class MailEventQueue implements Runnable {

    /**
     * Volatile because run reads it outside the lock; null means no worker has been started since
     * creation or the last stop.
     */
    public volatile BlockingQueue<QueuedEvent> queue;

    public Executor executor;


    /**
     * Weak keys let an entry be dropped once its class loader is no longer strongly reachable.
     */
    public static WeakHashMap<ClassLoader,MailEventQueue> instancesByLoader = null;

    public MailEventQueue(Executor executor) {
        this.executor = executor;
    }


    /**
     * Returns the queue registered for the current class loader, creating one with the given
     * executor on first use; later calls for that loader ignore their executor argument.
     */
    public static synchronized MailEventQueue getInstance(Executor executor) {


        ClassLoader l = ClassLoaderUtils.getClassLoader();

        if (instancesByLoader == null) {
            instancesByLoader = new WeakHashMap<ClassLoader,MailEventQueue>();
        }

        MailEventQueue instance = instancesByLoader.get(l);
        if (instance == null) {
            instance = new MailEventQueue(executor);
            instancesByLoader.put(l, instance);
        }
        return instance;
    }

    public synchronized void stop() {
        if (queue != null) {
            Vector<EventListener> vector = new Vector<>();
            // setSize(1) adds a single null element, so the interrupt event is delivered exactly
            // once and ignores its argument.
            vector.setSize(1);
            queue.add(new QueuedEvent(new InterruptListener(), vector));
            // events still pending are delivered before the interrupt marker is reached

            queue = null;
        }
    }

    public synchronized void enqueue(AbstractEvent event, Vector<? extends EventListener> listeners) {
        if (queue == null) {
            queue = new LinkedBlockingQueue<>();
            if (executor != null) {
                executor.execute(this);
            } else {
                // play nice and run this in a daemon thread, just in case
                Thread thread = new Thread(this, "Jakarta-Mail-EventQueue");
                thread.setDaemon(true);
                thread.start();
            }
        }
        queue.add(new QueuedEvent(event, listeners));
    }

    @Override
    public void run() {
        QueuedEvent qe = null;
        // Captures the queue once, so this worker keeps draining its own queue even after stop
        // sets the field to null and a later enqueue starts another worker.
        BlockingQueue<QueuedEvent> myQueue = queue;
        if (myQueue == null) {
            return;
        }
        try {
            for (;;) {
                qe = myQueue.take();
                AbstractEvent event = qe.listener;
                Vector<? extends EventListener> vector = qe.listeners;

                for (int index = 0; index < vector.size(); index++) {
                    try {
                        event.deliver(vector.elementAt(index));
                    } catch (Throwable e) {
                        if (e instanceof InterruptedException) {
                            return;
                        }
                    }
                }
            }
        } catch (InterruptedException e) {
            // done with the thread ...
        }
    }

    public static class QueuedEvent {
        public AbstractEvent listener;
        public Vector<? extends EventListener> listeners;

        public QueuedEvent(AbstractEvent listener, Vector<? extends EventListener> listeners) {
            this.listener = listener;
            this.listeners = listeners;
        }
    }

    public static class InterruptListener extends AbstractEvent {


        public InterruptListener() {
            super(new Object());
        }

        @Override
        public void deliver(Object o) {
            // interrupt the queue ... take() will throw an
            // InterruptedException

            Thread.currentThread().interrupt();
        }

        private static final long serialVersionUID = -2481895000841664111L;
    }
}
