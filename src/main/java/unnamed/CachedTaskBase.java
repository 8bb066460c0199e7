/*
 * Base for JSON tasks that carry a set of keys, a JSON object and a timestamp fixed at
 * construction.
 */
package unnamed;

import java.util.HashSet;

import org.json.JSONObject;

public abstract class CachedTaskBase extends JsonTask {

    public final HashSet<String> keys;
    public final JSONObject json;
    public final long timestamp;

    public CachedTaskBase(JsonTask.JsonCallback callback, HashSet<String> keys, JSONObject json, long timestamp) {
        super(callback);
        // The keys go into a new set, so later changes to the caller's set are not seen here.
        this.keys = new HashSet<String>(keys);
        this.json = json;
        this.timestamp = timestamp;
    }
}
