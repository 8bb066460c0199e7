package unnamed;

import java.util.HashSet;

import org.json.JSONObject;

/**
 * All tasks go onto the one shared executor. json is read and written with no locking.
 */
public class JsonCallbackHolder implements JsonStateStore.Callback {
    public JSONObject json;
    public final SerialTaskQueue executor;

    public JsonCallbackHolder(SerialTaskQueue serialTaskQueue) {
        executor = serialTaskQueue;
    }

    @Override
    public JSONObject getJson() {
        return json;
    }

    /**
     * The task receives obj and keys exactly as the caller passed them.
     */
    public void postKeysChanged(JSONObject obj, HashSet<String> keys, long delayMillis) {
        executor.enqueue(new CacheCleanupTask(this, keys, obj, delayMillis));
    }

    @Override
    public void setJson(JSONObject obj) {
        this.json = obj;
    }

    public void postChanged(JSONObject obj, HashSet<String> keys, long delayMillis) {
        executor.enqueue(new ChangedTask(this, keys, obj, delayMillis));
    }

    public void postReset() {
        executor.enqueue(new ResetTask(this));
    }
}
