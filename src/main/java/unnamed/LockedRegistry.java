/*
 * Maps labels to ServerInfo entries in a HashMap, with every read and write guarded by one
 * ReentrantLock.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

public class LockedRegistry {

    public ReentrantLock _lock = new ReentrantLock();
    public Map<String, ServerInfo> entries;

    public LockedRegistry() {
        super();

        entries = new HashMap<String, ServerInfo>();
    }

    public ServerInfo lookup(String label) {
        _lock.lock();
        try {
            return entries.get(label);
        } finally {
            _lock.unlock();
        }
    }

    public void store(ServerInfo info) {
        _lock.lock();
        try {
            // Entries are keyed by their own label, so storing a second info with the same label
            // replaces the first.
            entries.put(info.getLabel(), info);
        } finally {
            _lock.unlock();
        }
    }
}
