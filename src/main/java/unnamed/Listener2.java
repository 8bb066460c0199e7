/*
 * Callback pair: onStart, plus onEvent, which receives a SnapshotIndex.
 */
package unnamed;

public interface Listener2 {
    void onEvent(final SnapshotIndex event);
    void onStart();
}
