/*
 * Task whose background step returns its JSON as a string. After execution it passes that string
 * and the timestamp to each pending listener whose id is in the key set, then runs the base
 * post-execute handling.
 */
package unnamed;

import java.util.HashSet;

import org.json.JSONObject;

public class NotifyingTask extends CachedTaskBase {

	public NotifyingTask(JsonTask.JsonCallback callback, HashSet<String> positions, JSONObject json, long timestamp) {
		super(callback, positions, json, timestamp);
	}

	public final void notifyListeners(String result) {
		ListenerRegistry listenerRegistry = ListenerRegistry.getInstance();
		// With no registry instance, no listener is notified.
		if (listenerRegistry != null) {
			for (AdViewRecord record : listenerRegistry.getPendingListeners()) {
				if (keys.contains(record.getId())) {
					record.getListener().onEvent(result, timestamp);
				}
			}
		}
	}

	@Override
	public void onPostExecute(String result) {
		notifyListeners(result);
		super.onPostExecute(result);
	}

	@Override
	public String doInBackground(Object... params) {
		return json.toString();
	}
}
