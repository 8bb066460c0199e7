/*
 * Supplies a Value on demand through its single no-argument invoke.
 */
package unnamed;

public interface ValueProvider4 {
    Value invoke();
}
