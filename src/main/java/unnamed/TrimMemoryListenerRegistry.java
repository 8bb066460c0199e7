package unnamed;

import androidx.core.util.Consumer;

/**
 * Callbacks take an Integer. To remove one, pass the same listener object that was added.
 */
public interface TrimMemoryListenerRegistry {
    /** Add a callback to be invoked when memory is trimmed. */
    void addOnTrimMemoryListener(Consumer<Integer> listener);

    /** Remove a callback previously added with {@link #addOnTrimMemoryListener(Consumer)}. */
    void removeOnTrimMemoryListener(Consumer<Integer> listener);
}
