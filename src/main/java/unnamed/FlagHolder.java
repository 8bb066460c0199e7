/*
 * Holds a mutable boolean flag that defaults to enabled; the setter returns this so calls can be
 * chained.
 */
package unnamed;

public class FlagHolder {
    public boolean enabled;

    public FlagHolder() {
        this.enabled = true;
    }
    public FlagHolder setEnabled(boolean value) {
        enabled = value;
        return this;
    }

    public boolean getEnabled() {
        return enabled;
    }
}
