/*
 * Holds a dark-mode flag fixed at construction and an optional, mutable Configuration; the
 * one-argument constructor leaves the configuration null.
 */
package unnamed;

import android.content.res.Configuration;

public final class ConfigSnapshot {

    public final boolean darkMode;

    public Configuration configuration;

    public final boolean isDarkMode() {
        return this.darkMode;
    }

    public ConfigSnapshot(boolean v) {
        this.darkMode = v;
    }

    public ConfigSnapshot(boolean v, Configuration c) {
        this.darkMode = v;
        this.configuration = c;
    }
}
