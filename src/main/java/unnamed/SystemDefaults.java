package unnamed;

/**
 * Defaults that settings fall back on when their stored value is not one they know
 * (EditorSettings.isWordCounterModeValid writes the default back).
 */
public final class SystemDefaults {
    public static final SystemDefaults INSTANCE = new SystemDefaults();

    private SystemDefaults() {
    }

    /** A full replace leaves the editor free to scroll unless the user turns the block on. */
    public final boolean fullReplaceScrollBlockDefault() {
        return false;
    }
}
