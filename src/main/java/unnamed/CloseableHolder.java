/*
 * Owns a keyed bag of AutoCloseables: addCloseable registers one by key, getCloseable looks one
 * up, and clear closes all of them before calling the onCleared hook.
 */
package unnamed;

import java.util.Objects;

public abstract class CloseableHolder {
    public final CloseableBag closeables = new CloseableBag();

    /**
     * Hook for subclasses; it runs after the closeables have been closed.
     */
    public void onCleared() {
    }

    public final void addCloseable(String key, AutoCloseable closeable) {
        // A null key or closeable throws NullPointerException before anything is stored.
        Objects.requireNonNull(key);
        Objects.requireNonNull(closeable);
        CloseableBag closeableBag = this.closeables;
        if (closeableBag != null) {
            closeableBag.setCloseable(key, closeable);
        }
    }

    public final void clear() {
        CloseableBag closeableBag = this.closeables;
        if (closeableBag != null) {
            closeableBag.closeAll();
        }
        onCleared();
    }

    public final <T extends AutoCloseable> T getCloseable(String key) {
        Objects.requireNonNull(key);
        CloseableBag closeableBag = this.closeables;
        if (closeableBag != null) {
            return closeableBag.getCloseable(key);
        }
        return null;
    }
}
