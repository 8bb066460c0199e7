/*
 * Starts sharing by running a new ShareTask with the context, id, an optional path and a marker;
 * share passes null for both of those. It also declares the storage, callback and marker
 * interfaces used around sharing.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public class ShareHelper {

	public static void share(Context context, String id) {
		shareWith(context, id, null, null);
	}

	public static void shareWith(Context context, String id, String path, ShareMarker marker) {
		// A new task is created on each call, so separate shares never reuse a task.
		ShareTask task = new ShareTask();
		task.execute(context, id, path, marker);
	}

	public interface ShareStorage {

		public String[] keys();

		public void remove(String obj);

		public void save(String obj);

		public String get(String id2);

		public String lookup(String id2);
	}

	public interface ShareCallback {
		public void onShare(Context context, String[] resource, String id2, File file, ShareTask shareTask);
	}

	public interface ShareMarker {

	}
}
