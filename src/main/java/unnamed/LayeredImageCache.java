/*
 * Combines a memory store and a fallback disk store behind one lock, so no two operations
 * interleave. Writes, sizing and counts touch only the memory store. Lookups fall back to disk on
 * a memory miss, and clear and remove act on both stores.
 */
package unnamed;

import kotlin.Unit;

public final class LayeredImageCache implements ImageCache {

   public final ImageStore memoryCache;
   public final FallbackImageStore diskCache;
   /**
    * Guards every method; get can call remove while holding it because Java monitors are
    * reentrant.
    */
   public final Object lock;

   public LayeredImageCache(ImageStore memoryCache, FallbackImageStore diskCache) {
      this.memoryCache = memoryCache;
      this.diskCache = diskCache;
      this.lock = new Object();
   }

   @Override
   public void trimToSize(long maxSize) {
      synchronized(this.lock) {
         this.memoryCache.trimToSize(maxSize);
         Unit done = Unit.INSTANCE;
      }
   }

   @Override
   public void setMaxSize(long maxSize) {
      synchronized(this.lock) {
         this.memoryCache.setMaxSize(maxSize);
         Unit done = Unit.INSTANCE;
      }
   }

   @Override
   public void put(ImageCache.Key key, ImageCache.Value value) {
      synchronized(this.lock) {
         long size = value.getImage().getSize();
         // A negative size is rejected with IllegalStateException before the memory store is
         // touched; the size is read once, so this check and the stored size agree.
         if(size < 0L) {
            String message = "Image size must be non-negative: " + size;
            throw new IllegalStateException(message.toString());
         } else {
            this.memoryCache.put(key, value.getImage(), value.getExtras(), size);
            Unit done = Unit.INSTANCE;
         }
      }
   }

   @Override
   public void clear() {
      synchronized(this.lock) {
         this.memoryCache.clear();
         this.diskCache.clear();
         Unit done = Unit.INSTANCE;
      }
   }

   @Override
   public long getMaxSize() {
      synchronized(this.lock) {
         return this.memoryCache.getMaxSize();
      }
   }

   @Override
   public long getSize() {
      synchronized(this.lock) {
         return this.memoryCache.getSize();
      }
   }

   @Override
   public long getCount() {
      synchronized(this.lock) {
         return this.memoryCache.getCount();
      }
   }

   @Override
   public ImageCache.Value get(ImageCache.Key key) {
      synchronized(this.lock) {
         // A memory hit skips the disk store entirely; only a null from memory leads to the disk
         // lookup.
         ImageCache.Value value = this.memoryCache.get(key);
         if(value == null) {
            value = this.diskCache.get(key);
         }

         // entries whose image is no longer valid are dropped from both caches
         if(value != null && !value.getImage().isValid()) {
            this.remove(key);
         }

         return value;
      }
   }

   @Override
   public boolean remove(ImageCache.Key key) {
      synchronized(this.lock) {
         // Both removals run before the results are combined, so the disk entry is removed even
         // when the memory one was found; the result is true if either store held the key.
         boolean removedFromMemory = this.memoryCache.remove(key);
         boolean removedFromDisk = this.diskCache.remove(key);
         return removedFromMemory || removedFromDisk;
      }
   }
}
