/*
 * Returns the preference at an index of a group, throwing NullPointerException when the group or
 * the preference found is null.
 */
package unnamed;

import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;

public final class PreferenceGroupUtils {
    public static final Preference getPreferenceAt(PreferenceGroup group, int index) {
        group.getClass();
        Preference preference = group.getPreference(index);
        preference.getClass();
        return preference;
    }
}
