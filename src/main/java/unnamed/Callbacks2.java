/*
 * Callback interface whose four notifications all default to doing nothing, so an implementer
 * overrides only the events it needs.
 */
package unnamed;

public interface Callbacks2 {
    default void onInsets(float left, float top, float right, float bottom) {
    }

    default void onCleared() {
    }

    default void onStateChanged(boolean active, Boolean blocked) {
    }

    default void onVisibilityChanged(boolean visible) {
    }
}
