/*
 * Preference entry driven by a flag computed once on first use: when the flag is set, the title
 * shows the current locale's full display name and the entry is made visible on bind. Selecting it
 * builds a dialog titled with a fixed string and carrying the localized current-locale text, sets
 * its positive button, and shows it through showOrNull on the current activity.
 */
package unnamed;

import androidx.preference.Preference;

import java.time.format.TextStyle;
import java.util.Locale;
import kotlin.LazyThreadSafetyMode;

public final class LocaleNamePreference extends BaseCheckBoxPreferenceFragment {
  /**
   * Lazy holding the flag result; created with LazyThreadSafetyMode.NONE, so it is unsynchronized
   * and should be read from one thread.
   */
  public final kotlin.Lazy enabledState;

  public final int layoutRes;

  public static boolean isEnabledByFlag() {
    return WeekCalendarRules.check(SharedAiProvider.SHARED.provide().getValue(), null, 1, null);
  }

  @Override
  public void onPreferencesCreated() {
    super.onPreferencesCreated();
    // When the flag is off, the title is left as the base class set it.
    if (!isLocaleNameEnabled()) {
      return;
    }
    Locale currentLocale = MmkvConfigStore.getInstance().getSettings().getLocale();
    // Full text-style display name of the locale, written in that locale's own language, inserted
    // into the title format.
    String currentLocaleInLocaleLanguage = SharedAiProvider.SHARED.provide().getFormatter().getDisplayName(TextStyle.FULL, currentLocale);
    setTitle(Strings3.formatWithDefaultFlags(
        StringIds.localeNameTitle,
        currentLocaleInLocaleLanguage,
        false,
        false,
        6,
        null
));
  }

  public final boolean isLocaleNameEnabled() {
    return ((Boolean)enabledState.getValue()).booleanValue();
  }

  @Override
  public void onPreferenceSelected() {
    super.onPreferenceSelected();
    String currentLocaleFallback = ResourceToaster.getLocalized$default(
        LocaleResourceCache.getCurrentResources(),
        LocaleTextIds.currentLocaleText,
        null,
        2,
        null
);
    DialogBuilder.setPositiveButtonDefaults(new DialogBuilder(
        Integer.valueOf(StringIds.localeNameDialogTitle),
        null,
        null,
        currentLocaleFallback,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        -10,
        3,
        null
), 
        StringIds.dialogButtonText,
        null,
        2,
        null
).showOrNull(getActivity());
  }

  @Override
  public void onPreferenceBound(Preference preferences) {
    super.onPreferenceBound(preferences);
    // Visibility is only ever set to true here; with the flag off it stays as the base class left
    // it.
    if (!isLocaleNameEnabled()) {
      return;
    }
    setVisible(true);
  }

  @Override
  public int getPreferenceResId() {
    return layoutRes;
  }

  public LocaleNamePreference() {
    this.layoutRes = StringIds.localeNamePref;
    this.enabledState = LazyFactory.createLazyWithMode(LazyThreadSafetyMode.NONE, LocaleNamePreference::isEnabledByFlag);
  }
}
