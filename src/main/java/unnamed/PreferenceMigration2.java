package unnamed;

import kotlin.collections.CollectionsKt;

public final class PreferenceMigration2 {
    public static final void migrate(PreferenceStore preferenceStorage) {
        migrateValue(preferenceStorage);
    }

    public static final void migrateValue(PreferenceStore preferenceStorage) {
        String key = StringDecoder.decode(new byte[]{});
        if (preferenceStorage.contains(key)) {
            int oldValue = preferenceStorage.getInt(key, -1);
            ListMode newValue = (ListMode)CollectionsKt.getOrNull(ListMode.values(), oldValue);
            if (newValue != null)
                preferenceStorage.putInt(StringDecoder.decode(new byte[]{}), oldValue);
        }
    }
}
