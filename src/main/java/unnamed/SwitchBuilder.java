/*
 * Mutable enabled flag, true by default, whose setter returns this for chaining.
 */
package unnamed;

public class SwitchBuilder {
    public boolean enabled = true;

    public SwitchBuilder setEnabled(boolean value) {
        enabled = value;
        return this;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
