package unnamed;

/** Keeps the migration outcome the upgrade reports, for the app's settings registry. */
public class MigrationEvent {
    public static final MigrationEvent DEFAULT = new MigrationEvent();

    public volatile MigrationReport.Event migrationEvent;

    /** Whether the upgrade screen stopped waiting for the upgrade (its time limit ran out). */
    public volatile boolean upgradeTimedOut;

    /** The upgrade's result as the screen got it: null when the screen stopped waiting. */
    public volatile Boolean upgradeSucceeded;

    public void setMigrationEvent(MigrationReport.Event event) {
        this.migrationEvent = event;
    }

    /** Keeps how the upgrade screen ended: timed out, or with the upgrade's result. */
    public void set(boolean timedOut, Boolean succeeded) {
        this.upgradeTimedOut = timedOut;
        this.upgradeSucceeded = succeeded;
    }
}
