/*
 * Preference entry that stores one Parcelable value under a fixed key in MMKV-backed preferences.
 * The inherited store holder supplies the preferences object. That object is cast to MmkvProvider,
 * and its MMKV instance encodes or decodes the value by the concrete class given in type.
 */
package unnamed;

import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class ParcelableStore<T extends Parcelable> extends PrefStore<T> {
    public final Class<T> type;

    public ParcelableStore(StringListSource<MmkvPreferences> source, String key, Class<T> type) {
        super(source, key);
        Intrinsics.checkNotNullParameter(source, "prefsHolder");
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(type, "type");
        this.type = type;
    }

    @Override
    public void put(T value) {
        Preferences preferences = getStore().get();
        // The holder must already be populated, or the null check throws before the cast.
        Intrinsics.checkNotNull(preferences);
        ((MmkvProvider) preferences).getMmkv().encode(getKey(), value);
    }

    @Override
    public T get() {
        Preferences preferences = getStore().get();
        Intrinsics.checkNotNull(preferences);
        // type tells MMKV which Parcelable class to rebuild, and null is the fallback value.
        return ((MmkvProvider) preferences).getMmkv().decodeParcelable(getKey(), type, null);
    }
}
