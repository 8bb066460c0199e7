/*
 * Background task that hands a JSON report to its callback unless it duplicates the callback's
 * current JSON, then notifies matching pending listeners with the report text.
 */
package unnamed;

import android.text.TextUtils;

import java.util.HashSet;

import org.json.JSONObject;

public class ReportUploadTask extends CachedTaskBase {
  public ReportUploadTask(JsonTask.JsonCallback callback, HashSet<String> set, JSONObject jsonObject, long timestamp) {
    super(callback, set, jsonObject, timestamp);
  }

  private void notifyListeners(String result) {
    ListenerRegistry listenerRegistry = ListenerRegistry.getInstance();
    if (listenerRegistry != null) {
      for (AdViewRecord record : listenerRegistry.getPendingListeners()) {
        // Only records whose id is in this task's key set get the report, together with the task's
        // timestamp.
        if (this.keys.contains(record.getId())) {
          record.getListener().onReport(result, this.timestamp);
        }
      }
    }
  }

  @Override
  public String doInBackground(Object... params) {
    // Returning null for a duplicate makes onPostExecute skip listener notification, since the
    // empty check fails.
    if (ReportDeduplicator.isDuplicate(this.json, this.callback.getJson())) {
      return null;
    }
    this.callback.onResult(this.json);
    return this.json.toString();
  }

  @Override
  public void onPostExecute(String result) {
    if (!TextUtils.isEmpty(result)) {
      notifyListeners(result);
    }
    super.onPostExecute(result);
  }
}
