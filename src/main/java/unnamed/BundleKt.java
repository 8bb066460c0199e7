/*
 * Static helpers that write to a Bundle after checking keys and values with
 * Objects.requireNonNull; the receiver bundle itself is used as given.
 */
package unnamed;

import android.os.Bundle;

import java.util.List;
import java.util.Objects;

public final class BundleKt {
    public static final void putStringList(Bundle bundle, String key, List<String> list) {
        Objects.requireNonNull(key, "key");
        Objects.requireNonNull(list, "list");
        // Bundle.putStringArrayList takes an ArrayList, so the List is turned into one first.
        bundle.putStringArrayList(key, CollectionUtils2.toArrayList(list));
    }

    public static final void removeKey(Bundle bundle, String key) {
        Objects.requireNonNull(key, "key");
        bundle.remove(key);
    }

    /**
     * Returns the same bundle it was given once the null check passes.
     */
    public static Bundle checkBundle(Bundle bundle) {
        Objects.requireNonNull(bundle, "bundle");
        return bundle;
    }

    public static final void putAll(Bundle bundle, Bundle source) {
        Objects.requireNonNull(source, "bundle");
        bundle.putAll(source);
    }

    public static final void putBundle(Bundle bundle, String key, Bundle value) {
        Objects.requireNonNull(key, "key");
        Objects.requireNonNull(value, "bundle");
        bundle.putBundle(key, value);
    }
}
