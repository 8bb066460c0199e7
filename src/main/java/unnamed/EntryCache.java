/*
 * Indexes the same CacheEntry objects by numeric id and by string key under one read-write lock,
 * so reads can run together while put updates both maps as one step.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class EntryCache {
	
	public ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
	public Map<Long,CacheEntry> byId = new HashMap<Long,CacheEntry>();
	public Map<String,CacheEntry> byKey = new HashMap<String,CacheEntry>();

	public EntryCache() {
	}
	
	public Collection<CacheEntry> getAll() {
		lock.readLock().lock();
		try {
			// Returns a copy, so callers can iterate over it while other threads call put.
			return new ArrayList<CacheEntry>(byId.values());
		}
		finally {
			lock.readLock().unlock();
		}
	}
	
	public CacheEntry getByKey(String key) {
		lock.readLock().lock();
		try {
			return byKey.get(key);
		}
		finally {
			lock.readLock().unlock();
		}
	}
	
	public void put(CacheEntry entry) {
		lock.writeLock().lock();
		try {
			// If an entry replaces another with the same id but a different key, the old key stays
			// mapped in byKey.
			byId.put(entry.getMetadata().getId(), entry);
			byKey.put(entry.getMetadata().getKey(), entry);
		}
		finally {
			lock.writeLock().unlock();
		}
	}	
}
