/*
 * Holds a ValueBox built from boxValue and a new HashMap seeded with one key-to-entry pair. Both
 * fields are public and can be replaced.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class KeyValueHolder {
   public ValueBox value;
   public Map<String, Object> map;

   public KeyValueHolder(String key, Object entry, String boxValue) {
      this.value = new ValueBox(boxValue);
      this.map = new HashMap<>();
      this.map.put(key, entry);
   }

   public ValueBox getValue() {
      return this.value;
   }
}
