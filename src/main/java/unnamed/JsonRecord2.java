/*
 * Abstract AsyncTaskBase that holds a tag set, a JSON payload and a timestamp, all fixed at
 * construction.
 */
package unnamed;

import java.util.HashSet;

import org.json.JSONObject;

public abstract class JsonRecord2 extends AsyncTaskBase {
    public final HashSet<String> tags = new HashSet<>();
    public final JSONObject payload;
    public final long timestamp;

    public JsonRecord2(AsyncTaskBase.Config config, HashSet<String> tagSet, JSONObject payload, long timestamp) {
        super(config);
        // The tags are copied into this record's own set, so later changes to tagSet do not reach
        // it, while the payload is kept by reference.
        this.tags.addAll(tagSet);
        this.payload = payload;
        this.timestamp = timestamp;
    }
}
