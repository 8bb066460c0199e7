/*
 * Holds a fixed snapshot of a backup service: the last command and the one now working, either of
 * which may be null. Both queries fetch each command's commander and test whether it is a
 * BackupContract, so a state can report a backup in progress or one that has just ended. Equality
 * and hashing cover both fields, so states holding equal commands compare equal and hash alike.
 */
package unnamed;

import core.writer.service.backup.BackupContract;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BackupServiceState {
    public final Command last;
    public final Command working;

    public BackupServiceState() {
        // Mask 3 sets both bits, so both fields are null: the idle state.
        this((Command) null, (Command) null, 3, (DefaultConstructorMarker) null);
    }

    /**
     * Stores both references as given, nulls included; no check links last to working.
     */
    public BackupServiceState(Command last, Command working) {
        this.last = last;
        this.working = working;
    }

    // Default-argument constructor: bit 1 drops last, bit 2 drops working
    public BackupServiceState(Command last, Command working, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : last, (mask & 2) != 0 ? null : working);
    }

    /**
     * True only while the running command's commander is a BackupContract; a null working command
     * gives false.
     */
    public final boolean isWorkingBackup() {
        Command command = this.working;
        ResultContract contract;
        if (command != null) {
            contract = command.getCommander();
        } else {
            contract = null;
        }

        return contract instanceof BackupContract;
    }

    /**
     * Finished means the last command was a backup and no backup is running now; a null last gives
     * false.
     */
    public final boolean isBackupFinished() {
        Command command = this.last;
        ResultContract contract;
        if (command != null) {
            contract = command.getCommander();
        } else {
            contract = null;
        }

        // The working command is checked only when last was a backup. For example, if both are
        // backups then a new backup has begun and the result is false, while a null or non-backup
        // working command gives true.
        if (contract instanceof BackupContract) {
            command = this.working;
            if (command != null) {
                contract = command.getCommander();
            } else {
                contract = null;
            }

            if (contract instanceof BackupContract) {
                return false;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public String toString() {
        return "BackupServiceState(last=" + this.last + ", working=" + this.working + ")";
    }

    @Override
    public int hashCode() {
        int workingHash = 0;
        Command command = this.last;
        int lastHash;
        if (command != null) {
            lastHash = command.hashCode();
        } else {
            lastHash = 0;
        }

        command = this.working;
        if (command != null) {
            workingHash = command.hashCode();
        }

        // A null field counts as 0, so with last null and a working hash of 5 this gives 0*31+5 =
        // 5; int overflow just wraps.
        return lastHash * 31 + workingHash;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof BackupServiceState)) {
            return false;
        } else {
            BackupServiceState state = (BackupServiceState) other;
            // Intrinsics.areEqual compares null-safely, so two null fields count as equal and
            // non-null ones use Command.equals.
            if (!Intrinsics.areEqual(this.last, state.last)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.working, state.working);
            }
        }
    }
}
