/*
 * Fans each incoming event out to the registered entries whose event type is the event's class or
 * a supertype of it, calling their handlers one by one in list order.
 */
package unnamed;

import org.slf4j.LoggerFactory;

import org.slf4j.Logger;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EventBus3 implements Listener6 {
    public static final Logger log = LoggerFactory.getLogger(EventBus3.class);

    /**
     * The copy-on-write list lets onEvent loop without ConcurrentModificationException while
     * entries change; each loop walks a snapshot.
     */
    public final List<ListenerEntry> listeners = new CopyOnWriteArrayList<>();

    @Override
    public void onEvent(Holder event) {
        log.debug("fireEvent: {}", event.getClass());
        for( final ListenerEntry le : this.listeners ) {
            // Because isAssignableFrom also matches subclasses, an entry registered for Holder
            // receives every event.
            if( le.getEventType().isAssignableFrom(event.getClass()) ) {
                System.currentTimeMillis();
                le.getHandler().onEvent(event);
            }
        }
    }

    public class ListenerEntry{
        public Class<? extends Holder> eventType;
        public Listener6 handler;

        public Class<? extends Holder> getEventType() {
            return eventType;
        }

        public Listener6 getHandler() {
            return handler;
        }
    }
}
