/*
 * Change listener that returns false for every change, so androidx Preference rejects the new
 * value without saving it.
 */
package unnamed;

import androidx.preference.Preference;

public final class NoOpPreferenceChangeListener implements Preference.OnPreferenceChangeListener {
    @Override // androidx.preference.Preference.OnPreferenceChangeListener
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        return false;
    }
}
