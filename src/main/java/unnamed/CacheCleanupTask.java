package unnamed;

import android.text.TextUtils;

import java.util.HashSet;

import org.json.JSONObject;

public class CacheCleanupTask extends JsonRecord2 {
    private void notifyListeners(String str) {
        ControllerRegistry registry = ControllerRegistry.getInstance();
        if (registry != null) {
            for (AdImpressionController controller : registry.getControllers()) {
                // Only controllers whose uuid is in tags receive the result, sent along with
                // timestamp.
                if (tags.contains(controller.getUuid())) {
                    controller.getSession().sendResult(str, timestamp);
                }
            }
        }
    }

    public CacheCleanupTask(AsyncTaskBase.Params taskParams, HashSet<String> hashSet, JSONObject jSONObject, long j) {
        super(taskParams, hashSet, jSONObject, j);
    }

    @Override
    public void onPostExecute(String str) {
        // A null or empty result means the payload was unchanged, so listeners are not notified.
        if (!TextUtils.isEmpty(str)) {
            notifyListeners(str);
        }
        super.onPostExecute(str);
    }

    @Override
    public String doInBackground(Object... objArr) {
        // Sending is skipped when the payload equals the last stored one. Otherwise the payload
        // becomes the new last payload before it is returned.
        if (JsonUtils.jsonEquals(payload, params.getLastPayload())) {
            return null;
        }
        params.setLastPayload(payload);
        return payload.toString();
    }
}
