/*
 * Adds a fixed text label to a BaseChannel built from the boolean.
 */
package unnamed;

public class LabeledItem
extends BaseChannel {
    public final String label;

    public LabeledItem(boolean value, String stringValue) {
        super(value);
        this.label = stringValue;
    }

    public String getLabel() {
        return this.label;
    }
}
