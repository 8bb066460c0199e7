/*
 * Contract for a named store of ProcessData values keyed by string, with merge, match and clear
 * operations; the default-entries helper is mergeWith called with an empty map.
 */
package unnamed;

import java.util.Map;
import kotlin.collections.MapsKt;

public interface KeyValueStore2 {

    String getName();

    Map<String, ProcessData> getEntries();

    Map<String, ProcessData> mergeWith(Map<String, ProcessData> entries);

    boolean matches(Map<String, ProcessData> entries);

    boolean merge(Map<String, ProcessData> entries);

    void clear();

    final class DefaultImpls {
        public static Map<String, ProcessData> getDefaultEntries(KeyValueStore2 store) {
            return store.mergeWith(MapsKt.emptyMap());
        }
    }
}
