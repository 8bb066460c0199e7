/*
 * Preference entry for the app language whose summary shows the stored language mode. Selecting it
 * opens a single-choice dialog over the supported modes with the current mode as the selected
 * value. Picking a mode saves it to the config store, refreshes the summary, applies its locale
 * and recreates the open activities.
 */
package unnamed;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function1;

public final class LanguageSettingsFragment extends BaseCheckBoxPreferenceFragment {
	public final int titleRes = StringIds.languagePreferenceTitle;
	public static final Companion Companion = new Companion(null);

	/**
	 * Saving comes first so the summary read back from the store shows the new mode. The locale is
	 * changed before the tracked activities and then this fragment's own activity are recreated.
	 */
	public static Unit onLanguageSelected(LanguageSettingsFragment languageSettingsFragment, LangMode mode) {
		MmkvConfigStore.getPublicValue().setLangMode(mode);
		languageSettingsFragment.setSummary(MmkvConfigStore.getPublicValue().getLangMode().toString());
		LocaleUtils.setAppLocale(mode.getLocale());
		ActivityLifecycleTracker.INSTANCE.recreateAll(languageSettingsFragment.getActivity());
		languageSettingsFragment.getActivity().smoothRecreate();
		return Unit.INSTANCE;
	}

	@Override
	public int getPreferenceResId() {
		return this.titleRes;
	}
	@Override
	public void refreshState() {
		super.refreshState();
		// Re-reads the stored mode on each refresh, so the summary follows changes made outside
		// this screen.
		setSummary(MmkvConfigStore.getPublicValue().getLangMode().toString());
	}

	@Override
	public void onPreferenceSelected() {
		super.onPreferenceSelected();
		LangMode value = MmkvConfigStore.getPublicValue().getLangMode();
		List<LangMode> supportedLanguages = Companion.getSupportedLanguages();
		// The long run of nulls leaves every builder option except the title unset. The choices
		// are the supported list, the current mode is passed as the selected value, and the dialog
		// is shown on this fragment's activity.
		DialogBuilder.setEnumChoiceDefaults(new DialogBuilder(Integer.valueOf(StringIds.languageDialogTitle), null, null, null, null, null, null, null, null, null, null, null,
				null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
				-2, 3, null), supportedLanguages, value, false, false,
				(Function1<LangMode, Unit>) selected -> onLanguageSelected(this, selected), 12, null).showOrNull(getActivity());
	}
	public static final class Companion {
		public Companion() {
		}

		public Companion(DefaultConstructorMarker defaultConstructorMarker) {
			this();
		}


		/**
		 * Builds a new list of 25 modes on each call with SYSTEM first, and this order is the
		 * order shown in the dialog.
		 */
		public final List<LangMode> getSupportedLanguages() {
			return kotlin.collections.CollectionsKt.listOf(new LangMode[]{LangMode.SYSTEM, LangMode.ENGLISH, LangMode.SIMPLIFIED_CHINESE, LangMode.TRADITIONAL_CHINESE, LangMode.JAPANESE, LangMode.KOREAN, LangMode.RUSSIAN, LangMode.FRENCH, LangMode.GERMAN, LangMode.ITALIAN, LangMode.SPANISH, LangMode.DANISH, LangMode.DUTCH, LangMode.FINNISH, LangMode.PORTUGUESE, LangMode.POLISH, LangMode.HINDI, LangMode.INDONESIAN, LangMode.THAI, LangMode.FILIPINO, LangMode.MALAY, LangMode.TURKISH, LangMode.UKRAINIAN, LangMode.PERSIAN, LangMode.ARABIC});
		}
	}
}
