/*
 * Flag whose enabled state is a public mutable boolean set at construction.
 */
package unnamed;

public class BaseFlag implements Flag {
    public boolean checked;

    public BaseFlag(boolean checked) {
        this.checked = checked;
    }

    public boolean isEnabled() {
        return this.checked;
    }
}
