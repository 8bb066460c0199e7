/*
 * Settings fragment that picks an app theme for either the dark or the light slot, chosen by
 * isDarkTheme, and applies it. Selecting the preference opens a ThemePickerDialog. A pick that
 * differs from the current theme goes to onAppThemeSelected, which sends themes that need a
 * purchase through the activity's view model first; otherwise it applies the theme, stores it and
 * updates the title. The static helpers are the bodies of the lambdas and of the default-argument
 * call along that path.
 */
package unnamed;

import androidx.preference.Preference;
import kotlin.Unit;

public abstract class ThemePreferenceFragment extends BaseCheckBoxPreferenceFragment {
    public abstract boolean isDarkTheme();

    // Applies the default value of allowRequestPremium when bit 2 of the mask is set.
    public static void onAppThemeSelectedDefault(ThemePreferenceFragment fragment, ThemeSource theme, boolean allowRequestPremium, int mask, Object marker) {
        if (marker == null) {
            // onThemePicked passes mask 2, so allowRequestPremium becomes true even though false
            // was passed in.
            fragment.onAppThemeSelected(theme, (mask & 2) != 0 ? true : allowRequestPremium);
            return;
        }
        // A non-null marker is rejected through Unsupported.raise.
        Unsupported.raise("Super calls with default arguments not supported in this target, function: onAppThemeSelected");
    }

    public static Unit onPremiumGranted(ThemePreferenceFragment fragment, ThemeSource theme) {
        // Passes false, so this second call skips the purchase branch and applies the theme
        // directly.
        fragment.onAppThemeSelected(theme, false);
        return Unit.INSTANCE;
    }

    public static Unit onThemePicked(ThemeSource currentTheme, ThemePreferenceFragment fragment, ThemeSource given) {
        // Picking the theme already in use does nothing; the check compares references.
        if (currentTheme != given) {
            onAppThemeSelectedDefault(fragment, given, false, 2, null);
        }
        return Unit.INSTANCE;
    }

    public final void applyThemeSelection(ThemeSource selectedTheme) {
        ThemeRepository repository = ThemeRepository.INSTANCE;
        // When the stored theme for this slot is the one selected and the slot matches the active
        // dark mode, only the theme mode is set on the current resources. Otherwise every tracked
        // activity and the host are recreated.
        if (selectedTheme == repository.getTheme(isDarkTheme()) && isDarkTheme() == repository.isCurrentDarkTheme()) {
            LocaleResourceCache.getCurrentResources().setThemeMode(isDarkTheme() ? StringIds.zc : StringIds.dc);
        } else {
            ActivityLifecycleTracker.INSTANCE.recreateAll(getHostActivity());
            getHostActivity().smoothRecreate();
        }
    }

    @Override
    public void updateTitle() {
        super.updateTitle();
        // The title shows the theme stored for this slot, read after any update.
        setTitle(ThemeRepository.INSTANCE.getTheme(isDarkTheme()).toString());
    }

    @Override
    public void onPreferenceBound(Preference preference) {
        super.onPreferenceBound(preference);
        ForegroundHighlights.bindPreferenceSummary(AppGraph.INSTANCE.getComponent(), getPreferenceScreen(), preference);
    }

    @Override
    public void onPreferenceSelected() {
        super.onPreferenceSelected();
        // The component is initialized before the picker opens.
        AppGraph.INSTANCE.getComponent().initialize();
        refreshTheme();
    }

    public void refreshTheme() {
        ThemeOption option = ThemeRepository.INSTANCE.getTheme(isDarkTheme());
        ThemeSource theme = (ThemeSource) option;
        // The current theme is captured before the dialog opens, so onThemePicked compares each
        // pick against the theme from opening time.
        ThemePickerDialog.Companion.create(isDarkTheme(), theme).setOnThemeSelected(given -> onThemePicked(theme, this, given)).show(getHostActivity());
    }

    public final void onAppThemeSelected(ThemeSource theme, boolean allowRequestPremium) {
        if (allowRequestPremium && theme.requiresPurchase()) {
            ViewModels.obtainViewModelFromActivity(getHostActivity()).runWithMode(ActionMode.APP_THEME, () -> onPremiumGranted(this, theme));
            return;
        }
        // Stored after applyThemeSelection, which compares the theme against the repository
        // value; the recreations it starts run later and read the stored theme.
        applyThemeSelection(theme);
        ThemeRepository.INSTANCE.setTheme(isDarkTheme(), theme);
        // Runs after setTheme, so the title reads the newly stored theme.
        updateTitle();
    }
}
