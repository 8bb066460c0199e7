/*
 * Holds a logging tag built once, in the static initialiser, from the name "StorageNotLowTracker"
 * by Logger4.createTag; a null result fails there through getClass.
 */
package unnamed;

public final class TrackerNames {

	public static final String trackerName;

	static {
		String tag = Logger4.createTag("StorageNotLowTracker");
		tag.getClass();
		trackerName = tag;
	}

	public static final String getTrackerName() {
		return trackerName;
	}
}
