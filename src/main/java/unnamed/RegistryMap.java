/*
 * Stores ServerInfo by name in a HashMap guarded by a ReentrantLock; a put with an existing name
 * replaces the entry, and get returns null when the name is absent. Any direct use of the public
 * fields must take the same lock.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

public class RegistryMap {
    public Map<String, ServerInfo> entries = new HashMap<>();
    public ReentrantLock lock = new ReentrantLock();

    public ServerInfo get(String key) {
        this.lock.lock();
        try {
            return this.entries.get(key);
        } finally {
            this.lock.unlock();
        }
    }

    public void put(ServerInfo si) {
        this.lock.lock();
        try {
            this.entries.put(si.getName(), si);
        } finally {
            this.lock.unlock();
        }
    }
}
