/*
 * Presents a flat list of alternating keys and values as a string pair map. Subclasses supply
 * flatEntries, and size, isEmpty and forEach read it fresh on each call, pairing element i with
 * element i+1.
 */
package unnamed;

import java.util.List;
import java.util.function.BiConsumer;

public abstract class FlatPairs implements StringPairMap {

  public FlatPairs() {}

  public int size() {
    List<String> alternating = this.flatEntries();
    return alternating.size() / 2;
  }

  public boolean isEmpty() {
    List<String> alternating = this.flatEntries();
    return alternating.isEmpty();
  }

  public void forEach(BiConsumer<String, String> consumer) {
    if (consumer != null) {
      List<String> alternating = this.flatEntries();
      int i = 0;

      // Assumes an even-length list, since each pass consumes two elements; e.g. [a, 1, b, 2]
      // yields (a, 1) then (b, 2).
      while (i < alternating.size()) {
        String key = alternating.get(i);
        i++;

        String value = alternating.get(i);
        consumer.accept(key, value);
        i++;
      }
    }
  }

  public abstract List<String> flatEntries();

  public static FlatPairs fromList(List<String> headers) {
    return new ArrayBasedTraceState(headers);
  }
}
