package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Keeps the migration outcome the upgrade reports, for the app's settings registry. */
public class MigrationEvent {
    public static final MigrationEvent DEFAULT = new MigrationEvent();

    public volatile MigrationReport.Event migrationEvent;

    /** Whether the upgrade screen stopped waiting for the upgrade (its time limit ran out). */
    public volatile boolean upgradeTimedOut;

    /** The upgrade's result as the screen got it: null when the screen stopped waiting. */
    public volatile Boolean upgradeSucceeded;

    /** Each upgrade step's outcome, in the order the steps ran. */
    public final List<UpgradeRecord> upgrades = new ArrayList<>();

    public void setMigrationEvent(MigrationReport.Event event) {
        this.migrationEvent = event;
    }

    /** Keeps how the upgrade screen ended: timed out, or with the upgrade's result. */
    public void set(boolean timedOut, Boolean succeeded) {
        this.upgradeTimedOut = timedOut;
        this.upgradeSucceeded = succeeded;
    }

    /** Keeps one upgrade step's outcome: the stored version, the step's, the new one and whether it ran through. */
    public synchronized void recordUpgrade(int fromVersion, int stepVersion, int toVersion, boolean succeeded) {
        upgrades.add(new UpgradeRecord(fromVersion, stepVersion, toVersion, succeeded));
    }

    public static final class UpgradeRecord {
        public final int fromVersion;
        public final int stepVersion;
        public final int toVersion;
        public final boolean succeeded;

        public UpgradeRecord(int fromVersion, int stepVersion, int toVersion, boolean succeeded) {
            this.fromVersion = fromVersion;
            this.stepVersion = stepVersion;
            this.toVersion = toVersion;
            this.succeeded = succeeded;
        }
    }
}
