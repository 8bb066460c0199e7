/*
 * A String-to-String map that also exposes a list of values per key through getValues.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public interface StringMultiMap extends Map<String, String> {

    List<String> getValues(Object key);
}
