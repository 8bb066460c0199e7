package unnamed;

public final class TrackerNames {

	public static final String trackerName;

	static {
		// Runs once at class initialisation; a null tag fails here rather than on later use.
		String str = Logger4.createTag("StorageNotLowTracker");
		str.getClass();
		trackerName = str;
	}

	public static final String getTrackerName() {
		return trackerName;
	}
}
