package unnamed;

import kotlin.collections.CollectionsKt;

/**
 * Copies a stored integer setting to a second key when it is the index of a
 * known {@link SortMode} entry.
 */
public final class SettingsMigrator {
    public static final void migrate(MmkvStorage mmkvStorage) {
        SettingsMigrator.migrateKey(mmkvStorage);
    }

    public static final void migrateKey(MmkvStorage mmkvStorage) {
        String key = JvmStringsKt.bytesToString(new byte[]{});
        if (!mmkvStorage.contains(key)) {
            return;
        }
        int value = mmkvStorage.getInt(key, -1);
        if (((SortMode)CollectionsKt.getOrNull(SortMode.getEntries(), value)) != null) {
            String key2 = JvmStringsKt.bytesToString(new byte[]{});
            mmkvStorage.putInt(key2, value);
        }
    }
}
