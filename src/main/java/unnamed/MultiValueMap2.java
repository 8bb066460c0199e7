package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Multi-valued map with case-insensitive keys.
 */
public class MultiValueMap2 {

  /**
   * A map of each key to the list of values given for that key.
   *
   * <p>The keys are stored in lowercase to make it possible to perform lookups irrespective of
   * case.
   */
  public final HashMap<String, List<String>> map = new HashMap<>();

  public Set<String> keys() {
    return Collections.unmodifiableSet(map.keySet());
  }

  /**
   * Returns all the values of a key. The key match is performed irrespective of case. Returns an
   * empty list if no keys match.
   */
  public List<String> getValues(String key) {
    // Locale.US keeps lowercasing independent of the device locale; under a Turkish locale, "I"
    // would not map to "i".
    List<String> values = map.get(key.toLowerCase(Locale.US));

    return (values != null) ? values : EmptyList.EMPTY;
  }

  /**
   * Joins and returns the values of a key. Key is matched irrespective of case. Returns null if
   * there are no values for the key.
   */
  public String getJoinedValues(String key) {
    String joinedValues = null;
    if (map.containsKey(key.toLowerCase(Locale.US))) {
      StringBuilder sb = new StringBuilder();

      boolean first = true;
      // Null entries are skipped without leaving an empty slot, so ["a", null, "b"] joins to
      // "a,b". An absent key gives null rather than "".
      for (String value : map.get(key.toLowerCase(Locale.US))) {
        if (value != null) {
          if (!first) {
            sb.append(",");
          }
          sb.append(value);
          first = false;
        }
      }

      joinedValues = sb.toString();
    }

    return joinedValues;
  }

  /** Adds a value for a key. Always appends. */
  public void addValue(String key, String value) {
    if (key == null || key.isEmpty()) {
      // A null or empty key goes to Preconditions9.fail, and nothing is stored.
      Preconditions9.fail();
      return;
    }

    // A null value throws before the map is touched.
    Objects.requireNonNull(value);
    String canonicalKey = key.toLowerCase(Locale.US);
    if (!map.containsKey(canonicalKey)) {
      map.put(canonicalKey, new ArrayList<>());
    }
    map.get(canonicalKey).add(value);
  }

  /** Sets the value of a key. Always replaces. */
  public void setValue(String key, String value) {
    if (key == null || key.isEmpty()) {
      Preconditions9.fail();
      return;
    }

    Objects.requireNonNull(value);
    String canonicalKey = key.toLowerCase(Locale.US);
    // A fresh list drops every earlier value for the key.
    map.put(canonicalKey, new ArrayList<String>());
    map.get(canonicalKey).add(value);
  }

  /** Returns a string representation for debugging. */
  @Override
  public String toString() {
    ArrayList<Map.Entry<String, List<String>>> entryList = new ArrayList<>(map.entrySet());
    // Sorting by key makes the output independent of HashMap iteration order.
    Collections.sort(
        entryList,
        (lhs, rhs) -> {
          return lhs.getKey().compareTo(rhs.getKey());
        });

    StringBuilder sb = new StringBuilder("{");
    Appendable appendable = sb;
    String keyValueSeparator = String.valueOf('=');
    Iterator<Map.Entry<String, List<String>>> iterator = entryList.iterator();
    try {
      if (iterator.hasNext()) {
        Map.Entry<String, List<String>> entry = iterator.next();
        appendable.append(CharSequences.from(entry.getKey()));
        appendable.append(keyValueSeparator);
        appendable.append(CharSequences.from(entry.getValue()));
        while (iterator.hasNext()) {
          appendable.append(", ");
          Map.Entry<String, List<String>> nextEntry = iterator.next();
          appendable.append(CharSequences.from(nextEntry.getKey()));
          appendable.append(keyValueSeparator);
          appendable.append(CharSequences.from(nextEntry.getValue()));
        }
      }
    } catch (IOException e) {
      Exceptions.propagate(e);
      return null;
    }
    return sb.append('}').toString();
  }

  /** Returns true if the given key exists. */
  public boolean containsKey(String key) {
    return map.containsKey(key.toLowerCase(Locale.US));
  }
}
