/*
 * Holds a mutable label string that stays null until assigned.
 */
package unnamed;

public class LabelHolder {
    public String label;

    public LabelHolder() {
    }

    public String getLabel() {
        return this.label;
    }
}
