package unnamed;

/**
 * Immutable message carrying a BackupTaskState and a deleted count; equality and hash use both
 * fields.
 */
public final class BackupExpiredClearedMessage implements BackupMessage {
    public final BackupTaskState mode;
    public final int deleted;

    public BackupExpiredClearedMessage(BackupTaskState mode, int deleted) {
        this.mode = mode;
        this.deleted = deleted;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if ((other instanceof BackupExpiredClearedMessage)) {
                // Mode is compared by reference, so it matches only the identical BackupTaskState
                // instance.
                if ((this.mode == ((BackupExpiredClearedMessage)other).mode) && (this.deleted == ((BackupExpiredClearedMessage)other).deleted)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int getDeleted() {
        return deleted;
    }

    @Override
    public int hashCode()
    {
        // A null mode throws here, though equals accepts it.
        int i = mode.hashCode();
        return i * 31 + Integer.hashCode(deleted);
    }

    @Override
    public String toString() {
        return "BackupExpiredClearedMessage(mode=" + mode + ", deleted=" + deleted + ")";
    }
}
