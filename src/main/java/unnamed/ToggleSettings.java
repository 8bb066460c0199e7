/*
 * Two-flag settings value with a copy constructor and a builder. build copies the builder's
 * options, so later builder calls don't change settings that were already built.
 */
package unnamed;

public final class ToggleSettings {
    public boolean enabled;
    public boolean verbose;

    /**
     * A bare instance has both flags false, unlike defaults().
     */
    public ToggleSettings() {
    }

    public ToggleSettings(ToggleSettings other) {
        this();
        this.enabled = other.enabled;
        this.verbose = other.verbose;
    }

    /**
     * Returns a new instance on each call, enabled and not verbose.
     */
    public static ToggleSettings defaults() {
        return defaultBuilder().build();
    }

    /** A builder preset to enabled and not verbose. */
    public static Builder defaultBuilder() {
        return new Builder().withEnabled(true).withVerbose(false);
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final boolean isVerbose() {
        return this.verbose;
    }

    public static class Builder {
        public ToggleSettings options = new ToggleSettings();

        public ToggleSettings.Builder withEnabled(boolean enabled) {
            this.options.enabled = enabled;
            return this;
        }

        public ToggleSettings.Builder withVerbose(boolean verbose) {
            this.options.verbose = verbose;
            return this;
        }

        public ToggleSettings build() {
            return new ToggleSettings(this.options);
        }
    }
}
