package unnamed;

/**
 * Holds settings and whether they are allowed.
 *
 */
public abstract class ConfigPolicy {

    /**
     * Built once from newBuilder, so DEFAULT is not allowed.
     */
    public static final ConfigPolicy DEFAULT = newBuilder().build();

    public abstract Settings getSettings();

    public abstract boolean isAllowed();

    /** Creates a new builder in a default state. */
    public static Builder newBuilder() {
        // Every new builder starts with allowed set to false.
        return new ConfigBuilders.Standard().setAllowed(false);
    }

    /** Builds the object while providing required values. */
    public abstract static class Builder {
        /** Returns a newly-created instance. */
        public abstract ConfigPolicy build();

        public abstract Builder setSettings(Settings value);
    }
}
