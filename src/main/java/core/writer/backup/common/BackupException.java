package core.writer.backup.common;

import unnamed.LocaleResourceCache;

public final class BackupException extends Exception {
    public static final Companion Companion = new Companion();

    public BackupException(String message) {
        super(message);
    }

    // Resolves the message text from a string resource id
    public BackupException(int messageId) {
        // Looked up at construction, in the current locale.
        this(LocaleResourceCache.getCurrentResources().getString(messageId));
    }

    public static final class Companion {
        public Companion() {}
    }
}
