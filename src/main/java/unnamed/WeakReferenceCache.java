/*
 * Weak-key map whose entry keys are mutable KeyReference holders that compare referents by
 * identity. When useThreadLocal is set, one holder per thread is reused from a ThreadLocal pool
 * instead of allocating a new one each time. The constructor can start a daemon, minimum-priority
 * thread that runs this map's run method. expungeStaleEntry clears the holder so it drops its
 * referent.
 */
package unnamed;

import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.atomic.AtomicLong;

public class WeakReferenceCache<K, V> extends WeakKeyMap<K, V, WeakReferenceCache.KeyReference<K>> {


    public static final class KeyReference<K> {
        public K referent;
        public int hash;

        @Override
        public boolean equals(Object o) {
            if (o instanceof KeyReference) {
                // Referents are compared by identity, matching the identityHashCode stored in
                // hash.
                return ((KeyReference) o).referent == referent;
            } else {
                // Any other argument is cast to IdentityWeakKey, so an object of another type
                // throws ClassCastException and null throws NullPointerException.
                return ((WeakKeyMap.IdentityWeakKey) o).get() == referent;
            }
        }

        @Override
        public int hashCode() {
            return hash;
        }

        public void clear() {
            referent = null;
            hash = 0;
        }

        public KeyReference<K> setReferent(K referent) {
            this.referent = referent;
            // identityHashCode of null is 0, the same value clear leaves behind.
            hash = System.identityHashCode(referent);
            return this;
        }

    }

    public static final ThreadLocal<KeyReference<?>> pool = new ThreadLocal<KeyReference<?>>() {
        @Override
        public KeyReference<?> initialValue() {
            return new KeyReference<>();
        }
    };
    public static final AtomicLong threadCount = new AtomicLong();

    public final boolean useThreadLocal;
    public final Thread cleanerThread;

    public WeakReferenceCache(boolean startCleanerThread, boolean useThreadLocal, ConcurrentMap<IdentityWeakKey<K>, V> backingMap) {
        super(backingMap);
        this.useThreadLocal = useThreadLocal;
        if (startCleanerThread) {
            cleanerThread = new Thread(this);
            // getAndIncrement gives each cleaner a distinct suffix: the first is
            // weak-ref-cleaner-0, the next weak-ref-cleaner-1.
            cleanerThread.setName("weak-ref-cleaner-" + threadCount.getAndIncrement());
            cleanerThread.setPriority(Thread.MIN_PRIORITY);
            cleanerThread.setDaemon(true);
            cleanerThread.start();
        } else {
            cleanerThread = null;
        }
    }

    @Override
    public void expungeStaleEntry(KeyReference<K> key) {
        key.clear();
    }

    @Override
    public KeyReference<K> createEntry(K key) {
        // With the pool, every call on one thread returns the same holder, so a returned key must
        // not be kept past the next createEntry on that thread.
        KeyReference<K> keyReference = useThreadLocal ? (KeyReference<K>) pool.get() : new KeyReference<K>();
        return keyReference.setReferent((K) key);
    }

}
