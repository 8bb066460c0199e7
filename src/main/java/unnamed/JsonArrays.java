/*
 * Converts org.json arrays into Java collections and rethrows any failure unchanged as unchecked
 * through sneakyThrow. toStringListMap groups key/value pairs into a key-to-list map, and
 * toObjectArray copies the elements in order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import kotlin.collections.IntIterator;
import kotlin.ranges.RangesKt;
import kotlin.collections.CollectionsKt;

public final class JsonArrays {

  public static final Map<String, List<String>> toStringListMap(JSONArray array) {
    try {
      Map<String, List<String>> result = new LinkedHashMap<String, List<String>>();
      int i=-1;
      int size=array.length();
      while (++i<size) {
        // Each element must itself be an array with the key at index 0 and the value at index 1;
        // e.g. [["a","x"],["a","y"],["b","z"]] gives {a=[x,y], b=[z]}, with keys in first-seen
        // order because of the LinkedHashMap.
        JSONArray item = (JSONArray) array.get(i);
        List<String> list = result.get(item.getString(0));

        if (list == null) {
          list = new ArrayList<String>();
        }

        list.add(item.getString(1));
        result.put(item.getString(0), list);
      }
      return result;
    } catch (Throwable thrown) {
      // sneakyThrow always throws, so this throw is never reached and exists only so the method
      // compiles.
      throw sneakyThrow(thrown);
    }
  }

  public static final Object[] toObjectArray(JSONArray array) {
    try {
      // Walks the indices from 0 up to, but not including, length.
      final Iterable range = RangesKt.until(0, array.length());
      final List<Object> list = new ArrayList(CollectionsKt.collectionSizeOrDefault(range, 10));
      final Iterator iterator = range.iterator();

      while (iterator.hasNext()) {
        list.add(array.get(((IntIterator) iterator).nextInt()));
      }

      // An empty JSON array gives an empty Object[].
      return list.toArray(new Object[0]);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows checked JSON exceptions without declaring them.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

}
