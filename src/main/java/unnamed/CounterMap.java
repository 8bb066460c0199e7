/*
 * Holds a single public, mutable HashMap from String keys to Integer values, which callers read
 * and update directly.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class CounterMap {
    public final Map<String, Integer> counts = new HashMap<>();
}
