/*
 * Holds a mutable map from strings to counts that starts empty and is never replaced.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class CounterStore2 {
    public final Map<String,Integer> counts;

    public CounterStore2() {
        counts = new HashMap<>();
    }
}
