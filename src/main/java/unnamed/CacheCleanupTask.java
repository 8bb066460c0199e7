/*
 * Task that passes its payload on as a string only when it differs from the last payload recorded
 * in params, recording it as the new last one. A non-empty result is sent with the timestamp to
 * the session of each registered controller whose uuid is in tags.
 */
package unnamed;

import android.text.TextUtils;

import java.util.HashSet;

import org.json.JSONObject;

public class CacheCleanupTask extends JsonRecord2 {
    private void notifyListeners(String result) {
        ControllerRegistry registry = ControllerRegistry.getInstance();
        if (registry != null) {
            for (AdImpressionController controller : registry.getControllers()) {
                if (tags.contains(controller.getUuid())) {
                    controller.getSession().sendResult(result, timestamp);
                }
            }
        }
    }

    public CacheCleanupTask(AsyncTaskBase.Params taskParams, HashSet<String> tagSet, JSONObject payload, long timestamp) {
        super(taskParams, tagSet, payload, timestamp);
    }

    @Override
    public void onPostExecute(String result) {
        if (!TextUtils.isEmpty(result)) {
            notifyListeners(result);
        }
        super.onPostExecute(result);
    }

    @Override
    public String doInBackground(Object... objArr) {
        // An unchanged payload yields null, which onPostExecute treats as empty, so no controller
        // is notified.
        if (JsonUtils.jsonEquals(payload, params.getLastPayload())) {
            return null;
        }
        params.setLastPayload(payload);
        return payload.toString();
    }
}
