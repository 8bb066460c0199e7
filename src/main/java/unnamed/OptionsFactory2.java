/*
 * Builds MutablePreferences stores. createDefault passes true as the second constructor argument,
 * while of passes false and then loads the given entries.
 */
package unnamed;

import java.util.Arrays;

public final class OptionsFactory2 {
    public static final ValueStore createDefault() {
        return new MutablePreferences(null, true, 1, null);
    }

    public static final MutablePreferences of(ValueStore.Entry<?>... entries) {
        MutablePreferences preferences = new MutablePreferences(null, false, 1, null);
        // Arrays.copyOf hands setAll a fresh array, so later changes to the caller's varargs array
        // do not reach it.
        preferences.setAll(Arrays.copyOf(entries, entries.length));
        return preferences;
    }
}
