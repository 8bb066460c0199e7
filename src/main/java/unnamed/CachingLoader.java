/*
 * Memory cache of images keyed by CacheKeys.MemoryCacheKey and bounded by the summed entry sizes.
 * Anything it drops or refuses goes to a ResultStore. Entries evicted by the LRU reach the
 * fallback through entryRemoved. put sends an oversized value straight to the fallback after
 * removing any copy held in memory. Each hit in getEntry builds a new CacheValue from the stored
 * image and extras.
 */
package unnamed;

import java.util.Map;

public final class CachingLoader implements Cache {
	public final ResultStore fallback;
	public final LruCache3<CacheKeys.MemoryCacheKey, CacheEntry> cache;
	public final long maxSize;

	public CachingLoader(long size, ResultStore resultStore) {
		this.maxSize = size;
		this.fallback = resultStore;
		final long maxSize = getMaxSize();
		// sizeOf2 reports each entry's own size, so the LRU limit counts those sizes rather than
		// the number of entries.
		this.cache = new LruCache3<CacheKeys.MemoryCacheKey, CacheEntry>(maxSize) {
			// evicted entries are handed over to the fallback store
			@Override
			public void entryRemoved(CacheKeys.MemoryCacheKey key, CacheEntry oldValue, CacheEntry newValue) {
				// The evicted image keeps its extras and size, so it stays reachable through the
				// fallback store.
				CachingLoader.getLoader(CachingLoader.this).put(key, oldValue.getValue(), oldValue.getExtras(), oldValue.getSize4());
			}

			@Override
			public long sizeOf2(CacheKeys.MemoryCacheKey key, CacheEntry value) {
				return value.getSize4();
			}
		};
	}

	public static final ResultStore getLoader(CachingLoader cachingLoader) {
		return cachingLoader.fallback;
	}

	@Override
	public long getMaxSize() {
		return this.maxSize;
	}

	@Override
	public void clear() {
		this.cache.evictAll();
	}

	@Override
	public long getCurrentWeight() {
		// Returns the LRU's own limit, which put uses as the ceiling for a single entry.
		return this.cache.getMaxSize();
	}

	@Override
	public long getSize() {
		return this.cache.getSize5();
	}

	@Override
	public CacheKeys.CacheValue getEntry(CacheKeys.MemoryCacheKey key) {
		CacheEntry cacheEntry = this.cache.get(key);
		if (cacheEntry != null) {
			return new CacheKeys.CacheValue(cacheEntry.getValue(), cacheEntry.getExtras());
		}
		return null;
	}

	@Override
	public void put(CacheKeys.MemoryCacheKey key, Image2 value, Map<String, ? extends Object> map, long size) {
		// An entry larger than that limit is never held in memory, e.g. a limit of 100 and a size
		// of 150 goes to the fallback, while a size of exactly 100 is cached.
		if (size <= getCurrentWeight()) {
			this.cache.put(key, new CacheEntry(value, map, size));
		} else {
			// Removing first means a later getEntry for this key misses memory instead of
			// returning an older value.
			this.cache.remove(key);
			this.fallback.put(key, value, map, size);
		}
	}

	@Override
	public boolean contains(CacheKeys.MemoryCacheKey key) {
		return this.cache.get(key) != null;
	}

	@Override
	public void trimToSize(long size) {
		this.cache.trimToSize(size);
	}

	@Override
	public void resize(long newMaxSize) {
		this.cache.setMaxSize(newMaxSize);
	}

	/**
	 * Record of one cached image, its extras map and the size it is charged against the limit.
	 */
	public static final class CacheEntry {
		public final Map<String, Object> extras;
		public final long size;
		public final Image2 value;

		public CacheEntry(Image2 image, Map<String, ? extends Object> map, long size) {
			this.value = image;
			// The cast only changes the static type; the map passed in is stored as is.
			this.extras = (Map<String, Object>) map;
			this.size = size;
		}

		public final Map<String, Object> getExtras() {
			return this.extras;
		}

		public final Image2 getValue() {
			return this.value;
		}

		public final long getSize4() {
			return this.size;
		}
	}
}
