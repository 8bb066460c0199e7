package unnamed;

/** How many local backup archives are kept before the oldest goes: the default of that setting. */
public final class BackupDefaults {
    public static final Companion Companion = new Companion();
    private static final BackupDefaults DEFAULT = new BackupDefaults(10);

    private final int defaultValue;

    private BackupDefaults(int defaultValue) {
        this.defaultValue = defaultValue;
    }

    public int getDefaultValue() {
        return defaultValue;
    }

    public static final class Companion {
        public BackupDefaults getDefault() {
            return DEFAULT;
        }
    }
}
