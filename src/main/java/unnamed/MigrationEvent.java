package unnamed;

/** Keeps the migration outcome the upgrade reports, for the app's settings registry. */
public class MigrationEvent {
    public static final MigrationEvent DEFAULT = new MigrationEvent();

    public volatile MigrationReport.Event migrationEvent;

    public void setMigrationEvent(MigrationReport.Event event) {
        this.migrationEvent = event;
    }
}
