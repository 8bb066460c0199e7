/*
 * Adapts a supplied Map to the Cache interface by forwarding each call to it. The map's own rules
 * on nulls, ordering and threads therefore apply.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;

public final class MapCache<Key, Value> implements Cache<Key, Value> {
   public final Map<Key, Value> map;

   public MapCache(Map<Key, Value> map) {
      this.map = map;
   }

   @Override
   public void clear() {
      this.map.clear();
   }

   @Override
   public Collection<Key> keys() {
      // Returns the map's key set view, so later map changes show through it.
      return this.map.keySet();
   }

   @Override
   public Value get(Key key) {
      return this.map.get(key);
   }

   @Override
   public void put(Key key, Value value) {
      this.map.put(key, value);
   }

   @Override
   public Value remove(Key key) {
      return this.map.remove(key);
   }
}
