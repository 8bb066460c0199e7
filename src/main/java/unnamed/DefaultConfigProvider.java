/*
 * Supplies fixed default settings and never reads the JSON: parse just returns createDefaults,
 * whose first value is the clock's current time plus 3,600,000 ms, one hour ahead.
 */
package unnamed;

import org.json.JSONObject;

public class DefaultConfigProvider implements JsonResponseParser {
    public static Window2 createDefaults(Clock timeProvider) {
        return new Window2(timeProvider.nowMillis() + 3600000, new Window2.Range(8, 4), new Window2.Permissions(true, false, false), 0, 3600, 10.0d, 1.2d, 60, new Window2.Flag(false));
    }

    @Override
    public Window2 parse(Clock timeProvider, JSONObject json) {
        return createDefaults(timeProvider);
    }
}
