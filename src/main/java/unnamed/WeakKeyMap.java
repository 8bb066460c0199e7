/*
 * Reference map whose lookups use LookupKey probes compared by identity. A probe comes from a
 * per-thread pool or is made fresh, is filled by setReferent, and is cleared by releaseLookupKey
 * after use. When enabled, a daemon cleaner thread at minimum priority runs this map as its
 * Runnable.
 */
package unnamed;

import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.atomic.AtomicLong;

public class WeakKeyMap<K, V> extends AbstractReferenceMap<K, V, WeakKeyMap.LookupKey<K>> {

    public final boolean useKeyPool;
    public final Thread cleanerThread;

    public static final ThreadLocal<LookupKey<?>> keyPool =
            new ThreadLocal<LookupKey<?>>() {
                @Override
                public LookupKey<?> initialValue() {
                    return new LookupKey<Object>();
                }
            };
    public final static AtomicLong threadCounter = new AtomicLong();

    public WeakKeyMap(boolean useCleaner, boolean useKeyPool, ConcurrentMap<KeyReference<K>, V> internal) {
        super(internal);
        this.useKeyPool = useKeyPool;
        // Each cleaner gets a unique numbered name from the shared counter, and it starts inside
        // the constructor.
        if (useCleaner) {
            cleanerThread = new Thread(this);
            cleanerThread.setName("weak-ref-cleaner-" + threadCounter.getAndIncrement());
            cleanerThread.setPriority(Thread.MIN_PRIORITY);
            cleanerThread.setDaemon(true);
            cleanerThread.start();
        } else cleanerThread = null;
    }

    @SuppressWarnings("unchecked")
    @Override
    public LookupKey<K> newLookupKey(K key) {
        LookupKey<K> res; {
            if (useKeyPool) {
                // With the pool, each thread reuses one probe, so it must be released before that
                // thread looks up again.
                res = (LookupKey<K>) keyPool.get();
            } else res = new LookupKey<K>();
        }
        return res.setReferent(key);
    }

    @Override
    public void releaseLookupKey(LookupKey<K> key) {
        key.clear();
    }

    public static final class LookupKey<K> {
        public K referent;
        public int hash;

        @Override
        public boolean equals(Object other) {
            // Two probes match only on the same referent object; anything else is treated as a
            // KeyReference and compared by its referent.
            if (other instanceof LookupKey) {
                return ((LookupKey) other).referent == referent;
            }

            KeyReference<K> ref = (KeyReference<K>) other;

            return ref.get() == referent;
        }

        public void clear() {
            this.referent = null;
            hash = 0;
        }

        @Override
        public int hashCode() {
            return hash;
        }

        public LookupKey<K> setReferent(K key) {
            this.referent = key;
            // The identity hash fits the identity comparison in equals.
            this.hash = System.identityHashCode(key);
            return this;
        }
    }
}
