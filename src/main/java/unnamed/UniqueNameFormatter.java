/*
 * Appends a per-name counter to names: the first call for "a" gives "a-0", the next "a-1". Counts
 * live in one static NameCounter whose method is synchronized.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public class UniqueNameFormatter {
  public static final NameCounter INSTANCE = new NameCounter();

  public static String withUniqueSuffix(String name) {
    // The counter advances before the null check, even though a null name returns null.
    final int suffix = INSTANCE.nextIndex(name);
    return name == null ? null : String.format("%s-%s", name, suffix);
  }

  public static class NameCounter {
    public final KeyedValueMap<AtomicInteger> counters = new KeyedValueMap<>();

    public synchronized int nextIndex(String name) {
      AtomicInteger retVal = counters.get(name);
      if (retVal == null) {
        retVal = new AtomicInteger();
        counters.put(name, retVal);
      }
      return retVal.getAndIncrement();
    }
  }
}
