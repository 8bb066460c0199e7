package unnamed;

/** What the upgrade found when it looked for the old working folder. */
public final class MigrationReport {
    private MigrationReport() {
    }

    public enum Event {
        /** The storage permission was not granted, so the old folder could not be read. */
        NO_PERMISSION,
        /** The working folder already exists. */
        HOME_EXISTS,
        /** The old folder is there and is copied to the new one. */
        HIT_LEGACY
    }
}
