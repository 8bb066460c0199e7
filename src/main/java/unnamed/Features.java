package unnamed;

/**
 * The app's feature modes that the analytics sink hears switched on or off.
 */
public final class Features {
    private Features() {
    }

    public enum Mode {
        /** The files page browses the whole external storage. */
        FILE_EXPLORER
    }
}
