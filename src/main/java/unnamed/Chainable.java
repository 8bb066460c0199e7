/*
 * Declares a single method that links an implementation to a previous Chainable.
 */
package unnamed;

public interface Chainable {
    public abstract void chain(Chainable prev);
}
