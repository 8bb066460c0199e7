/*
 * Immutable value pairing a backup trigger with a flag that forces a database backup, and equal
 * when both fields match. The synthetic constructor takes a bitmask of omitted arguments and fills
 * in the flag's default before delegating to the main constructor.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BackupParams {

    public final BackupTrigger trigger;
    public final boolean forceDbBackup;

    public BackupParams(BackupTrigger trigger, boolean forceDbBackup) {
        this.trigger = trigger;
        this.forceDbBackup = forceDbBackup;
    }

    /**
     * When bit 2 of mask is set, forceDbBackup was omitted and defaults to false.
     */
    public /* synthetic */ BackupParams(BackupTrigger trigger, boolean forceDbBackup, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Example: mask 2 yields false whatever forceDbBackup was passed; mask 0 keeps the passed
        // value.
        this(trigger, (mask & 2) != 0 ? false : forceDbBackup);
    }

    public final BackupTrigger getTrigger() {
        return trigger;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BackupParams)) {
            return false;
        }
        BackupParams backupParams = (BackupParams) other;
        // The trigger is compared by identity, not by equals.
        return this.trigger == backupParams.trigger && this.forceDbBackup == backupParams.forceDbBackup;
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier combination, so two params with the same trigger differ in hash
        // only by Boolean.hashCode of the flag.
        return (this.trigger.hashCode() * 31) + Boolean.hashCode(this.forceDbBackup);
    }

    @Override
    public String toString() {
        return "BackupParams(trigger=" + this.trigger + ", forceDbBackup=" + this.forceDbBackup + ")";
    }
}
