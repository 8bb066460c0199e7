/*
 * Listener for a view attaching at a position or moving between positions. Both defaults only
 * reject a null view, so implementers override just the events they need.
 */
package unnamed;

import android.view.View;

public interface ViewListener2 {
    Defaults DEFAULTS = Defaults.INSTANCE;

    default void onViewAttached(View view, int position) {
        view.getClass();
    }
    default void onViewChanged(View view, int oldPosition, int newPosition) {
        view.getClass();
    }

    public final class Defaults {
        public static final Defaults INSTANCE = new Defaults();
    }
}
