/*
 * Returns the preference at an index in a group; getClass throws NullPointerException when the
 * group or the found preference is null.
 */
package unnamed;

import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;

public final class PreferenceExtensions {

    public static final Preference requirePreference(final PreferenceGroup group, int index) {
        group.getClass();
        Preference nonNull = group.getPreference(index);
        nonNull.getClass();
        return nonNull;
    }
}
