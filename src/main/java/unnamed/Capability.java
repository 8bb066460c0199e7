/*
 * Reports whether a feature is available; by default it offers no fallback.
 */
package unnamed;

public interface Capability {
    boolean isAvailable();

    default Fallback getFallback() {
        return null;
    }
}
