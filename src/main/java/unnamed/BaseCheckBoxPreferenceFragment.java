package unnamed;

import androidx.preference.CheckBoxPreference;
import androidx.preference.Preference;

import core.base.arch.activity.BaseActivity;

/**
 * Base for preferences that are represented by a single {@link Preference}, which may be a
 * {@link CheckBoxPreference} with on or off behaviour.
 */
public abstract class BaseCheckBoxPreferenceFragment extends BasePreferenceFragment {

    public Preference pref;
    public boolean enabled;

    public abstract int getPreferenceResId();

    /**
     * Set the summary for this preference.
     */
    public final void setSummary(final int resId) {
        getPreference().setSummary(getActivity().getResources().getString(resId));
    }

    @Override
    public final void attach(
            final BaseActivity baseActivity,
            final BaseScreen2 preferenceHost
    ) {
        super.attach(baseActivity, preferenceHost);

        setPreference(findPreferenceById(getPreferenceResId()));

        if (isEnabled()) {
            BasePreferenceFragment.bindChangeHandler((CheckBoxPreference) getPreference());
        }

        onCreatePreferences();
        onPreferenceBound(getPreference());
    }

    /** Called once the row's preference is found, before it is bound. */
    public void onCreatePreferences() {
    }

    public void onPreferenceBound(final Preference preference) {
        // do nothing in default
    }

    @Override
    public final boolean onPreferenceClick(final Preference preference) {
        if (getPreference() == preference) {
            onPreferenceSelected();
            return true;
        }
        return super.onPreferenceClick(preference);
    }

    /**
     * Callback for when the preference is selected.
     */
    public void onPreferenceSelected() {
        // do nothing in default
    }

    public final void setVisible(final boolean value) {
        getPreference().setVisible(value);
    }

    /**
     * Set the summary for this preference.
     */
    public final void setSummary(final CharSequence summary) {
        getPreference().setSummary(summary);
    }

    /**
     * Set the text for the preference title.
     */
    public final void setTitle(final int resId) {
        getPreference().setTitle(getActivity().getResources().getString(resId));
    }

    /**
     * Set the text for the preference item.
     */
    public final void setTitle(final String text) {
        getPreference().setTitle(text);
    }

    /**
     * Whether the bound {@link CheckBoxPreference} keeps the state the code sets: when attached it
     * gets the shared change handler, which refuses the box's own toggling.
     */
    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Sets whether this preference is enabled or not.
     */
    public final void setPreferenceEnabled(final boolean enabled) {
        getPreference().setEnabled(enabled);
    }

    /**
     * Returns the current state of the underlying representing preference.
     */
    public final boolean isChecked() {
        return ((CheckBoxPreference) getPreference()).isChecked();
    }

    /**
     * Sets the current state of the underlying representing {@link CheckBoxPreference}.
     */
    public final void setChecked(final boolean checked) {
        ((CheckBoxPreference) getPreference()).setChecked(checked);
    }

    public final void setPreference(final Preference preference) {
        this.pref = preference;
    }

    /**
     * Returns the {@link Preference} that is represented by this fragment item.
     */
    public final Preference getPreference() {
        if (pref != null) {
            return pref;
        }
        Objects2.throwUninitialized("pref");
        return null;
    }
}
