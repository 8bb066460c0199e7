/*
 * Supplies a background worker factory plus an ordering priority that defaults to 0.
 */
package unnamed;

public interface PrioritizedProvider {
    BackgroundWorker.Factory getFactory();

    default int priority() {
        return 0;
    }
}
