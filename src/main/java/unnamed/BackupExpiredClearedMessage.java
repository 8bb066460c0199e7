package unnamed;

/**
 * Immutable message carrying a backup place and a deleted count; equality and hash use both
 * fields.
 */
public final class BackupExpiredClearedMessage implements BackupMessage {
    public final BackupEntry mode;
    public final int deleted;

    public BackupExpiredClearedMessage(BackupEntry mode, int deleted) {
        this.mode = mode;
        this.deleted = deleted;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if ((other instanceof BackupExpiredClearedMessage)) {
                // Mode is compared by reference, which for the place's enum constant is its
                // identity.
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
