/*
 * Preference option tied to an app-wide flag. Its checked state follows the cached flag LiveData,
 * observed for the activity's lifecycle, and the preference is enabled only when settings access
 * is allowed. refreshState shows a confirm dialog when consent is required; otherwise it enables
 * the consent setting and checks flag access again.
 */
package unnamed;

import androidx.preference.Preference;

import core.base.arch.activity.BaseActivity;
import androidx.lifecycle.LiveData;
import kotlin.Unit;

public final class SettingsPreferenceFragment2 extends DefaultOption {
    /**
     * Static helper for the observer lambda that returns Unit so it fits a Kotlin function type.
     */
    public static Unit onFlagChanged(SettingsPreferenceFragment2 fragment, Boolean value) {
        fragment.setChecked(value);
        return Unit.INSTANCE;
    }

    @Override
    public void onCreatePreferences() {
        super.onCreatePreferences();
        LiveData cachedFlag = AppState.INSTANCE.getCachedFlag();
        BaseActivity activity = getActivity();
        UnaryFunction listener = (UnaryFunction<Boolean, Unit>) value -> onFlagChanged(this, value);
        // Wrapping the listener in ObserverAdapter makes the observer compare equal by the wrapped
        // function.
        cachedFlag.observe(activity, new ObserverAdapter(listener));
    }

    @Override
    public void refreshState() {
        super.refreshState();
        // Requiring consent defers the change to the dialog; only otherwise is the setting enabled
        // right away.
        if (AdConsentSettings.getReturnValue().isConsentRequired()) {
            new ConfirmDialogFragment().show(getActivity().getSupportFragmentManager(), null);
        } else {
            AdConsentSettings.getReturnValue().setEnabled(true);
            AppState.INSTANCE.checkFlagAccess();
        }
    }

    @Override
    public void onPreferenceBound(Preference preference) {
        super.onPreferenceBound(preference);
        preference.setEnabled(AppState.INSTANCE.canAccessSettings());
    }
}
