/*
 * Copies one stored int preference to another key, but only when the stored value is a valid
 * ManualSortingMode ordinal.
 */
package unnamed;

import kotlin.collections.ArraysKt;
import kotlin.text.StringsKt;

public final class PreferenceMigration2 {
    public static final void migrate(MmkvPreferences preferenceStorage) {
        migrateValue(preferenceStorage);
    }

    public static final void migrateValue(MmkvPreferences preferenceStorage) {
        // Both keys are made by decoding byte arrays into strings.
        String key = StringsKt.decodeToString(new byte[]{});
        if (preferenceStorage.contains(key)) {
            int oldValue = preferenceStorage.getInt(key, -1);
            // getOrNull yields null for an ordinal outside values(), including the -1 default, so
            // out-of-range values are not copied; the old entry is not removed.
            ManualSortingMode newValue = ArraysKt.getOrNull(ManualSortingMode.values(), oldValue);
            if (newValue != null)
                preferenceStorage.putInt(StringsKt.decodeToString(new byte[]{}), oldValue);
        }
    }
}
