/*
 * Holds a synced flag next to a lock object, plus one LazyLogger shared by the class.
 */
package unnamed;

public final class SyncState {
    public static final LazyLogger logger = new LazyLogger(SyncState.class);
    public final Object lock = new Object();
    public boolean synced;
}
