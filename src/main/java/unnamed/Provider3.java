/*
 * Exposes a single accessor that returns a Time value to callers.
 */
package unnamed;

public interface Provider3 {
    Time getProvider();  
}
