/*
 * Thin static helpers over Android Bundle lookups, plus a read-only snapshot of every entry as a
 * map. Each method dereferences its bundle argument, so a null bundle throws rather than yielding
 * an empty result.
 */
package unnamed;

import android.os.Bundle;

import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class BundleUtils {
    public static final boolean isEmpty(Bundle bundle) {
        return bundle.isEmpty();
    }

    public static final boolean containsKey(Bundle bundle, String key) {
        return bundle.containsKey(key);
    }

    /**
     * Unlike getNestedBundle, this returns null when the key is absent instead of throwing.
     */
    public static final Bundle getBundle(Bundle bundle, String key) {
        return bundle.getBundle(key);
    }

    public static final List<String> getStringArrayList(Bundle bundle, String key) {
        return bundle.getStringArrayList(key);
    }

    public static final Map<String, Object> toMap(Bundle bundle) {
        int size = bundle.size();
        // A LinkedHashMap keeps entries in the order the bundle's keySet yields them.
        Map<String, Object> map = new java.util.LinkedHashMap<>(MapUtils.capacityForSize(size));
        for (String key : bundle.keySet()) {
            map.put(key, bundle.get(key));
        }
        // Callers cannot add, remove or replace entries in the returned map.
        return java.util.Collections.unmodifiableMap(map);
    }

    public static final Bundle getNestedBundle(Bundle bundle, String key) {
        Bundle raw = bundle.getBundle(key);
        // A missing key, or a value that is not a Bundle, throws.
        if (raw == null) {
            throw new IllegalArgumentException("No Bundle under the key " + key);
        }
        return raw;
    }

    public static Bundle requireBundle(Bundle bundle) {
        // Throws NullPointerException on null, otherwise hands back the same bundle so it can be
        // used inline.
        Objects.requireNonNull(bundle);
        return bundle;
    }
}
