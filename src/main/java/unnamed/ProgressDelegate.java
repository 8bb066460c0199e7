package unnamed;

import android.view.View;

/**
 * The listener on a row's handle (the row's last view), kept in the handle's tag: on while its
 * list reorders and the handle shows.
 */
public abstract class ProgressDelegate {
    private boolean loading;

    public final boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    /** The handle's row view was attached to its list; a subclass adds what it does then. */
    public void onViewAttached(View view) {
    }

    /** The handle's row view was detached from its list; a subclass adds what it does then. */
    public void onViewDetached(View view) {
    }
}
