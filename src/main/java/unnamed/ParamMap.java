/*
 * Map of strings that also offers a list of values per key through getParams.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public interface ParamMap extends Map<String, String> {
   List<String> getParams(Object key);
}
