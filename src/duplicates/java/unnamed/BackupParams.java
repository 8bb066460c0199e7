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
     * When bit 2 of i is set, z was omitted and forceDbBackup defaults to false.
     */
    public /* synthetic */ BackupParams(BackupTrigger trigger, boolean z, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(trigger, (i & 2) != 0 ? false : z);
    }

    public final BackupTrigger getTrigger() {
        return trigger;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BackupParams)) {
            return false;
        }
        BackupParams backupParams = (BackupParams) obj;
        // Equality uses both fields, the same ones hashCode combines, so equal params hash alike.
        return this.trigger == backupParams.trigger && this.forceDbBackup == backupParams.forceDbBackup;
    }

    @Override
    public int hashCode() {
        return (this.trigger.hashCode() * 31) + Boolean.hashCode(this.forceDbBackup);
    }

    @Override
    public String toString() {
        return "BackupParams(trigger=" + this.trigger + ", forceDbBackup=" + this.forceDbBackup + ")";
    }
}
