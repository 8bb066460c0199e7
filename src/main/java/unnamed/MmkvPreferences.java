/*
 * Adapts one MMKV instance to the settings-store interface. Each read, write and removal is
 * forwarded to the matching MMKV call on the instance passed to the constructor, and each typed
 * read returns the caller's default when MMKV has no value for the key.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.mmkv.MMKV;

import org.jetbrains.annotations.NotNull;

import java.util.List;
import java.util.Set;
import kotlin.collections.ArraysKt;

public final class MmkvPreferences implements SettingsStore2, MmkvProvider {

    /**
     * The single store that every method here reads and writes through getMmkv().
     */
    public final MMKV mmkv;

    public MmkvPreferences(@NotNull MMKV mmkv) {
        this.mmkv = mmkv;
    }

    @Override public MMKV getMmkv() { return mmkv; }

    @Override
    public boolean contains(@NonNull String key) {
        // Reports whether the key exists in MMKV, whatever type its value was written with.
        return getMmkv().containsKey(key);
    }

    @NonNull
    @Override
    public List<String> getAllKeys() {
        // MMKV hands back an array of keys, which is converted to a List to fit the interface.
        String[] allKeys = getMmkv().allKeys();
        return ArraysKt.toList(allKeys);
    }

    @Override
    public boolean getBoolean(@NonNull String key, boolean defaultValue) {
        return getMmkv().decodeBool(key, defaultValue);
    }

    @Override
    public float getFloat(@NonNull String key, float defaultValue) {
        return getMmkv().decodeFloat(key, defaultValue);
    }

    @Override
    public int getInt(@NonNull String key, int defaultValue) {
        return getMmkv().decodeInt(key, defaultValue);
    }

    @Override
    public long getLong(@NonNull String key, long defaultValue) {
        return getMmkv().decodeLong(key, defaultValue);
    }

    @Nullable
    @Override
    public String getString(@NonNull String key, @Nullable String defaultValue) {
        return getMmkv().decodeString(key, defaultValue);
    }

    @Nullable
    @Override
    public Set<String> getStringSet(@NonNull String key, @Nullable Set<String> defaultValue) {
        // String sets go through MMKV's SharedPreferences-style getter, unlike the other reads,
        // which use the decode methods.
        return getMmkv().getStringSet(key, defaultValue);
    }

    @Override
    public void putBoolean(@NonNull String key, boolean value) {
        // The put methods write at once through MMKV's overloaded encode, which picks its overload
        // from the value's type.
        getMmkv().encode(key, value);
    }

    @Override
    public void putFloat(@NonNull String key, float value) {
        getMmkv().encode(key, value);
    }

    @Override
    public void putInt(@NonNull String key, int value) {
        getMmkv().encode(key, value);
    }

    @Override
    public void putLong(@NonNull String key, long value) {
        getMmkv().encode(key, value);
    }

    @Override
    public void putString(@NonNull String key, @Nullable String value) {
        getMmkv().encode(key, value);
    }

    @Override
    public void putStringSet(@NonNull String key, @Nullable Set<String> value) {
        getMmkv().encode(key, value);
    }

    @Override
    public void remove(@NonNull String key) {
        // Removes a single key, leaving all other keys in the store untouched.
        getMmkv().removeValueForKey(key);
    }

    public void clearAll2() {
        // Wipes every key in this MMKV instance, including keys that were not written through this
        // class.
        getMmkv().clearAll();
    }

}
