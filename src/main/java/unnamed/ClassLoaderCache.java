/*
 * Lazily creates and caches one value per context class loader in a WeakHashMap. When there is no
 * context loader, or reading it throws SecurityException, a single fallback value is created once
 * and reused. createValue here throws NullPointerException, so subclasses must override it.
 */
package unnamed;

import java.util.Map;
import java.util.WeakHashMap;

public class ClassLoaderCache<T> {

    public final Map<ClassLoader, T> valuesByLoader = new WeakHashMap<>();

    public boolean initialized = false;
    public T fallbackValue;

    public synchronized T get() {
        valuesByLoader.isEmpty();
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            if (classLoader != null) {
                T value = valuesByLoader.get(classLoader);
                // containsKey lets a null value from createValue stay cached instead of being
                // recreated on every call.
                if (value == null && !valuesByLoader.containsKey(classLoader)) {
                    value = createValue();
                    valuesByLoader.put(classLoader, value);
                }
                return value;
            }
        } catch (SecurityException ignored) {
            // if failed, we continue -- return a fallback value
        }
        if (!initialized) {
            fallbackValue = createValue();
            initialized = true;
        }
        return fallbackValue;
    }

    public T createValue() {
        throw null;
    }
}
