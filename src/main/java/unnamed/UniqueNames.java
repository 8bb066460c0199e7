/*
 * Appends a per-name counter to names, so the first "x" becomes "x-0", then "x-1".
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public class UniqueNames {
    public static final Counter COUNTER = new Counter();

    public static String uniqueName(String name) {
        int nextIndex = COUNTER.nextIndex(name);
        // The counter for this name is advanced even when the result is null.
        if (name == null) return null;
        return String.format("%s-%s", name, nextIndex);
    }

    public static class Counter {
        public final ListableMap<AtomicInteger> counters = new ListableMap<>();

        /**
         * Synchronized, so concurrent callers with the same name never get the same index.
         */
        public synchronized int nextIndex(String name) {
            AtomicInteger counter = counters.get(name);
            if (counter == null) {
                counter = new AtomicInteger();
                counters.put(name, counter);
            }
            return counter.getAndIncrement();
        }
    }
}
