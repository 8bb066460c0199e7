package unnamed;

/** How many entries of a text's input history are kept: the default of that setting. */
public final class HistoryDefaults {
    public static final Companion Companion = new Companion();
    private static final HistoryDefaults DEFAULT = new HistoryDefaults(50);

    private final int defaultValue;

    private HistoryDefaults(int defaultValue) {
        this.defaultValue = defaultValue;
    }

    public int getDefaultValue() {
        return defaultValue;
    }

    public static final class Companion {
        public HistoryDefaults getDefault() {
            return DEFAULT;
        }
    }
}
