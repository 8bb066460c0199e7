package unnamed;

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
}
