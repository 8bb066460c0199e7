package core.writer.backup.common;

import strings.StringProvider;

public final class BackupException extends Exception {
    public static final Companion Companion = new Companion();

    public BackupException(String message) {
        super(message);
    }

    // Resolves the message text from a string resource id
    public BackupException(int messageId) {
        // Looked up at construction, so StringProvider must be available wherever this is thrown.
        this(StringProvider.getInstance().getString(messageId));
    }

    public static final class Companion {
        public Companion() {}
    }
}
