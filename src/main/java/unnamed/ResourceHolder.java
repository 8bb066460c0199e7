/*
 * Keeps AutoCloseable values by key in a CloseableRegistry. releaseAll closes the registry and
 * then calls the onReleased hook, which subclasses may override.
 */
package unnamed;

public abstract class ResourceHolder {
    public final CloseableRegistry registry = new CloseableRegistry();

    public void onReleased() {
    }

    public final void register(String key, AutoCloseable value) {
        // getClass() throws NullPointerException for a null key or value.
        key.getClass();
        value.getClass();
        if (registry != null) {
            registry.register(key, value);
        }
    }

    public final void releaseAll() {
        if (registry != null) {
            registry.close();
        }
        onReleased();
    }

    public final <T extends AutoCloseable> T acquire(String key) {
        key.getClass();
        if (registry != null) {
            return registry.get(key);
        }
        return null;
    }
}
