/*
 * Wraps an EventSink3 delegate so that each of its four calls runs while holding one private lock
 * object, which serialises access across threads. Each argument is null-checked with getClass()
 * before the lock is taken, and each result is returned just as the delegate produces it.
 */
package unnamed;

import java.util.List;

/**
 * Implementation of a {@link EventSink3} which makes every call to the
 * underlying delegate synchronized.
 */
public final class SynchronizedLookup implements EventSink3 {

    public final Object lock;

    public final EventSink3 delegate;

    public SynchronizedLookup(EventSink3 delegate) {
        delegate.getClass();
        this.delegate = delegate;
        // A private lock, rather than this, keeps outside code that synchronizes on the wrapper
        // from blocking these calls.
        this.lock = new Object();
    }

    @Override
    public boolean accepts(WorkGenerationalId name) {
        name.getClass();

        synchronized(this.lock) {
            return this.delegate.accepts(name);
        }
    }

    @Override
    public List<TaskKey> remove(String name) {
        name.getClass();

        synchronized(this.lock) {
            return this.delegate.remove(name);
        }
    }

    @Override public TaskKey createSink(WorkGenerationalId id) {
        id.getClass();

        synchronized(this.lock) {
            return this.delegate.createSink(id);
        }
    }

    @Override public TaskKey createSafe(WorkGenerationalId id) {
        id.getClass();

        synchronized(this.lock) {
            return this.delegate.createSafe(id);
        }
    }
}
