/*
 * Keeps the current JSONObject for a JsonStateStore and turns change notices into tasks on a
 * SerialTaskQueue. postKeysChanged, postChanged and postReset each build a task bound to this
 * holder and enqueue it instead of running it, so the work happens only when the queue executes
 * it.
 */
package unnamed;

import java.util.HashSet;

import org.json.JSONObject;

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
     * The task receives payload and keys exactly as the caller passed them.
     */
    public void postKeysChanged(JSONObject payload, HashSet<String> keys, long delayMillis) {
        executor.enqueue(new CacheCleanupTask(this, keys, payload, delayMillis));
    }

    @Override
    public void setJson(JSONObject json) {
        this.json = json;
    }

    public void postChanged(JSONObject payload, HashSet<String> keys, long delayMillis) {
        // The task constructor takes keys before payload, the reverse of this method's parameters.
        executor.enqueue(new ChangedTask(this, keys, payload, delayMillis));
    }

    public void postReset() {
        executor.enqueue(new ResetTask(this));
    }
}
