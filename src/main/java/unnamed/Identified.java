package unnamed;

/**
 * The app's notification channels. A channel's id is its constant's name: the key the app
 * registers the channel and posts its notifications under.
 */
public enum Identified {
    LINK_SERVICE,
    NOTES,
    VERSION_CHECK,
    BACKUP,
    AUDIO_SERVICE;

    public final String id = name();

    public final String getId() {
        return id;
    }
}
