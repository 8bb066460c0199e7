/*
 * Listener with five no-op default hooks, so implementers override only the events they need.
 */
package unnamed;

public interface Callback {
    default void onFinished() {
    }

    default void onPrepared() {
    }

    default void onReset() {
    }

    default void onStateChanged2(DrawerState drawerState, boolean flag) {
    }

    default void onStopped2() {
    }
}
