/*
 * Reports whether an object's condition is currently met.
 */
package unnamed;

public interface Verifiable {
    public boolean isSatisfied();
}
