package unnamed;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function1;

public final class LanguageSettingsFragment extends BaseCheckBoxPreferenceFragment {
	public final int titleRes = StringIds.languagePreferenceTitle;
	public static final Companion Companion = new Companion(null);

	public static Unit onLanguageSelected(LanguageSettingsFragment languageSettingsFragment, LangMode mode) {
		// Saves the choice, updates the summary, applies the locale, then recreates the other
		// tracked activities before the host.
		EncryptedMmkvStore.getSession().setLanguage(mode);
		languageSettingsFragment.setSummary(EncryptedMmkvStore.getSession().getLanguage().toString());
		LocaleUtils.setAppLocale(mode.getLocale());
		ActivityTracker.INSTANCE.recreateOthers(languageSettingsFragment.getHostActivity());
		languageSettingsFragment.getHostActivity().smoothRecreate();
		return Unit.INSTANCE;
	}

	@Override
	public int getTitleRes() {
		return this.titleRes;
	}
	@Override
	public void onBindView() {
		super.onBindView();
		setSummary(EncryptedMmkvStore.getSession().getLanguage().toString());
	}

	@Override
	public void onPreferenceClick() {
		super.onPreferenceClick();
		LangMode value = EncryptedMmkvStore.getSession().getLanguage();
		List<LangMode> supportedLanguages = Companion.getSupportedLanguages();
		// indexOf gives -1 if the saved language is not in the list.
		int indexOf = supportedLanguages.indexOf(value);
		DialogBuilder.setSingleChoiceIndex(new DialogBuilder(Integer.valueOf(StringIds.languageDialogTitle), null, null, null, null, null, null, null, null, null, null, null,
				null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
				null, null, null, null, null, -2, 3, null), supportedLanguages, indexOf, false, false,
				(Function1<LangMode, Unit>) selected -> onLanguageSelected(this, selected), 12, null).showOrNull(getHostActivity());
	}
	/**
	 * Holds the fixed language list used by the choice dialog.
	 */
	public static final class Companion {
		public Companion() {
		}

		public Companion(DefaultConstructorMarker defaultConstructorMarker) {
			this();
		}


		public final List<LangMode> getSupportedLanguages() {
			// List order is the dialog order; the preselected index depends on the session
			// language being one of these entries.
			return Lists.asList(new LangMode[]{LangMode.SYSTEM, LangMode.ENGLISH, LangMode.SIMPLIFIED_CHINESE, LangMode.TRADITIONAL_CHINESE, LangMode.JAPANESE, LangMode.KOREAN, LangMode.RUSSIAN, LangMode.FRENCH, LangMode.GERMAN, LangMode.ITALIAN, LangMode.SPANISH, LangMode.DANISH, LangMode.DUTCH, LangMode.FINNISH, LangMode.PORTUGUESE, LangMode.POLISH, LangMode.HINDI, LangMode.INDONESIAN, LangMode.THAI, LangMode.FILIPINO, LangMode.MALAY, LangMode.TURKISH, LangMode.UKRAINIAN, LangMode.PERSIAN, LangMode.ARABIC});
		}
	}
}
