/*
 * Keeps one event loop per thread in a thread-local, with a setter, a plain getter, a clear, and a
 * lazy getter that fills the slot from ThreadSource on first use.
 */
package unnamed;

import kotlinx.coroutines.EventLoop;

/** This holder class contains the event loop that is associated with the current thread. */
public final class EventLoopHolder {
    public static final EventLoopHolder INSTANCE = new EventLoopHolder();

    public static final ThreadLocal<EventLoop> eventLoop = ThreadLocalFactory.create(new Tag2("ThreadLocalEventLoop"));

    public final void setEventLoop(EventLoop eventLoop) {
        EventLoopHolder.eventLoop.set(eventLoop);
    }

    public final EventLoop getEventLoop() {
        return eventLoop.get();
    }

    public final EventLoop getOrCreateEventLoop() {
        ThreadLocal<EventLoop> threadLocal = eventLoop;
        EventLoop eventLoop = threadLocal.get();
        // Only an empty slot triggers creation, so later calls on the same thread return that same
        // loop until clearEventLoop empties it.
        if (eventLoop == null) {
            eventLoop = ThreadSource.getCurrentThreadContext();
            threadLocal.set(eventLoop);
        }
        return eventLoop;
    }

    public final void clearEventLoop() {
        eventLoop.set(null);
    }
}
