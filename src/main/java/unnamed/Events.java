package unnamed;

/**
 * Ids of the app's notices that stand alone, one each, apart from the notes' own range.
 */
public final class Events {
    /** The notice that a newer version of the app was found. */
    public static final int NEW_VERSION_DETECTED = 2001;

    /** The first id of the notes' own range (NoteNotificationHelper: 50 note notices, then 49 pinned notes). */
    public static final int NOTE = 1001;

    private Events() {
    }
}
