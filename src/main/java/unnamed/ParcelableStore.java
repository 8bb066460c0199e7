package unnamed;

import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class ParcelableStore<T extends Parcelable> extends PrefStore<T> {
    public final Class<T> type;

    public ParcelableStore(StringListSource<MmkvStorage> source, String key, Class<T> type) {
        Intrinsics.checkNotNullParameter(source, "prefsHolder");
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(type, "type");
        super(source, key);
        this.type = type;
    }

    @Override
    public void put(T value) {
        Preferences preferences = getSource().get();
        // Throws NullPointerException before the cast if the source holds no storage.
        Intrinsics.checkNotNull(preferences);
        ((PreferenceAccessorHolder) preferences).accessor().put(getKey(), value);
    }

    @Override
    public T get() {
        Preferences preferences = getSource().get();
        Intrinsics.checkNotNull(preferences);
        // The null default makes get() return null when nothing is stored under the key.
        return ((PreferenceAccessorHolder) preferences).accessor().get(getKey(), type, null);
    }
}
