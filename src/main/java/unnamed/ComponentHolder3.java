/*
 * Pairs a primary delegate with a secondary built around it; field initialization runs before the
 * constructor body, so the secondary gets a non-null primary.
 */
package unnamed;

public class ComponentHolder3 {

    public final PrimaryDelegate primary = new PrimaryDelegate();

    public final SecondaryDelegate secondary;

    public ComponentHolder3() {
        this.secondary = new SecondaryDelegate(this.primary);
    }

    public ViewInfoCollector getPrimary() {
        return this.primary;
    }

    public ViewInfoCollector getSecondary() {
        return this.secondary;
    }
}
