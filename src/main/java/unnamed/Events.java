package unnamed;

/**
 * Ids of the app's notices that stand alone, one each, apart from the notes' own range.
 */
public final class Events {
    /** The notice that a newer version of the app was found. */
    public static final int NEW_VERSION_DETECTED = 2001;

    private Events() {
    }
}
