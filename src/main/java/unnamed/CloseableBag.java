/*
 * Collects AutoCloseable resources by string tag and closes them when closeAll runs. The lock
 * guards the collections, but the volatile isCleared flag is read without locking. Once closeAll
 * has set that flag, anything later passed to setCloseable is closed at once rather than stored.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import androidx.lifecycle.viewmodel.internal.SynchronizedObject;

/**
 * Хранит объекты {@link AutoCloseable} и закрывает их при очистке.
 */
public final class CloseableBag {

    public final SynchronizedObject        lock               = new SynchronizedObject();

    public volatile boolean        isCleared          = false;

    public final Map<String, AutoCloseable>  keyedCloseables    = new LinkedHashMap<>();

    public final Set<AutoCloseable>         closeables    = new LinkedHashSet<>();

    public void setCloseable(String tag, AutoCloseable closeable) {
        if (isCleared) {
            closeCloseable(closeable);
        } else {
            AutoCloseable previous = null;
            synchronized (lock) {
                // A replaced resource is closed only after the lock has been released.
                previous = keyedCloseables.put(tag, closeable);
            }
            if (previous != null) closeCloseable(previous);
        }
    }

public <T extends AutoCloseable> T getCloseable(String key) {
      T closeable;
      synchronized (lock) {
        // This cast is unchecked. A missing key gives null, and a stored object of another type
        // fails with ClassCastException only where the caller assigns the result.
        closeable = (T) keyedCloseables.get(key);
      }
      return closeable;
    }

    public void closeAll() {
        // Later calls return at once. Keyed resources close in insertion order, then the unkeyed
        // set closes.
        if (isCleared) return;
        isCleared = true;
        synchronized (lock) {
            Iterator<AutoCloseable> iterator = keyedCloseables.values().iterator();

            while(iterator.hasNext()) {
                 AutoCloseable closeable = iterator.next();
                closeCloseable(closeable);
            }

            iterator = closeables.iterator();

            while(iterator.hasNext()) {
                 AutoCloseable closeable = iterator.next();
                closeCloseable(closeable);
            }

            closeables.clear();
        }

    }

    public void closeCloseable(AutoCloseable closeable) {
        // Null is ignored, and any exception caught while closing goes to Exceptions.rethrow.
        if (closeable == null) return;
        try {
            Closeables2.closeQuietly(closeable);
        } catch (Exception ex) {
            Exceptions.rethrow(ex);
        }
    }

}
