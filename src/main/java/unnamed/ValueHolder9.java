/*
 * Wraps one Model reference, set at construction and never reassigned.
 */
package unnamed;

public class ValueHolder9 {
    public final Model provider;

    public ValueHolder9(Model provider) {
        this.provider = provider;
    }
}
