/*
 * Registry of sessions indexed both by id and by name, with one read-write lock guarding both maps
 * so they change together; registration takes the write lock, lookups take the read lock.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class CacheRegistry {

    public Map<Long, SessionHandle> byId = new HashMap<>();
    public Map<String, SessionHandle> byName = new HashMap<>();
    public ReentrantReadWriteLock lock = new ReentrantReadWriteLock();

    public void register(SessionHandle sh) {
        lock.writeLock().lock();
        try {
            SessionHandle old = byId.put(sh.getSession().getId(), sh);
            // Re-registering an id drops the old name only while it still maps to the old handle;
            // e.g. id 7 moving from name a to name b removes a, then adds b.
            if (old != null) {
                byName.remove(old.getSession().getName(), old);
            }
            byName.put(sh.getSession().getName(), sh);
        } finally {
            lock.writeLock().unlock();
        }
    }

    public SessionHandle getByName(String name) {
        lock.readLock().lock();
        try {
            return byName.get(name);
        } finally {
            lock.readLock().unlock();
        }
    }

    public Collection<SessionHandle> getAll() {
        lock.readLock().lock();
        try {
            // A copy is returned so callers can iterate after the lock is released.
            return new ArrayList<>(byId.values());
        } finally {
            lock.readLock().unlock();
        }
    }
}
