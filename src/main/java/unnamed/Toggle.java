/*
 * Holds a disabled flag; the no-argument constructor starts disabled, and the other constructor
 * takes the initial state.
 */
package unnamed;

public class Toggle implements ContextMarker {
    public boolean disabled;

    public Toggle() {
        disabled = true;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public Toggle(boolean disabled) {
        this.disabled = disabled;
    }
}
