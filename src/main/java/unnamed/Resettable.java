/*
 * Readiness check plus an optional defaults hook, null unless overridden.
 */
package unnamed;

public interface Resettable {

    boolean isReady();

    default ComponentDefaults getDefault() {
        return null;
    }
}
