/*
 * Exposes a Delegate through a single getter.
 */
package unnamed;

public interface DelegateProvider {
    Delegate getDelegate();
}
