package unnamed;

import android.content.res.Resources;

import java.util.Locale;

/** The app's language: the system's, or one of the languages the app offers. */
public enum LangMode {
    SYSTEM(null),
    ENGLISH("en"),
    SIMPLIFIED_CHINESE("zh-CN"),
    TRADITIONAL_CHINESE("zh-TW"),
    JAPANESE("ja"),
    KOREAN("ko"),
    RUSSIAN("ru"),
    FRENCH("fr"),
    GERMAN("de"),
    ITALIAN("it"),
    SPANISH("es"),
    DANISH("da"),
    DUTCH("nl"),
    FINNISH("fi"),
    PORTUGUESE("pt"),
    POLISH("pl"),
    HINDI("hi"),
    INDONESIAN("id"),
    THAI("th"),
    FILIPINO("fil"),
    MALAY("ms"),
    TURKISH("tr"),
    UKRAINIAN("uk"),
    PERSIAN("fa"),
    ARABIC("ar");

    /** The language's BCP 47 tag; none for SYSTEM. */
    public final String languageTag;

    LangMode(String languageTag) {
        this.languageTag = languageTag;
    }

    /** The locale the app's texts are shown in: the system's first locale for SYSTEM. */
    public final Locale getLocale() {
        if (languageTag == null) {
            return Resources.getSystem().getConfiguration().getLocales().get(0);
        }
        return Locale.forLanguageTag(languageTag);
    }

    /** The language's name in its own language, as the language dialog and row show it; SYSTEM's label. */
    @Override
    public String toString() {
        if (languageTag == null) {
            return LocaleResourceCache.getCurrentResources().getString(core.writer.R.string.langModeSystem);
        }
        Locale locale = getLocale();
        String name = locale.getDisplayName(locale);
        return name.substring(0, 1).toUpperCase(locale) + name.substring(1);
    }
}
