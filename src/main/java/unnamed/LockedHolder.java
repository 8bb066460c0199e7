package unnamed;

import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Base class that provides a {@link #getLock() read-write lock}.
 */
public abstract class LockedHolder extends NamedStateHolder {
    /**
     * One lock per instance, created eagerly and never replaced. Subclasses reach it through
     * getLock.
     */
    public final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();

    public LockedHolder(String name) {
        super(name);
    }

    public final ReentrantReadWriteLock getLock() {
        return lock;
    }
}
