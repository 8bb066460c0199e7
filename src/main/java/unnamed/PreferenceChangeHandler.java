/*
 * A preference change listener that vetoes updates: because onPreferenceChange returns false, the
 * stored value stays the same.
 */
package unnamed;

import androidx.preference.Preference;

public final class PreferenceChangeHandler implements Preference.OnPreferenceChangeListener {

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        // Rejects every change.
        return false;
    }
}
