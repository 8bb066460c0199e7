package unnamed;

public final class PreferenceMigration2 {
    public static final void migrate(PreferenceStore preferenceStorage) {
        migrateValue(preferenceStorage);
    }

    public static final void migrateValue(PreferenceStore preferenceStorage) {
        String key = StringDecoder.decode(new byte[]{});
        if (preferenceStorage.contains(key)) {
            int oldValue = preferenceStorage.getInt(key, -1);
            ListMode newValue = (ListMode)CollectionUtils4.getOrNull(ListMode.values(), oldValue);
            if (newValue != null)
                preferenceStorage.putInt(StringDecoder.decode(new byte[]{}), oldValue);
        }
    }
}
