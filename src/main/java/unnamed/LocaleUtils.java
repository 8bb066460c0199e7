/*
 * Resolves, compares and names locales. getLocale caches the first system locale. setAppLocale
 * makes a locale the JVM default and the LocaleList default. createLocalizedContext builds a
 * context for a locale unless isLocaleApplied shows it is already the only one.
 * toCompatLanguageTag reduces locales to the tags that isSameLocale compares, and getDisplayNames
 * labels a list, showing the country only where a language repeats.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.os.LocaleList;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class LocaleUtils {
	/**
	 * Set once by getLocale and never cleared here, so later system locale changes do not reach
	 * getLocale.
	 */
	public static Locale cachedLocale;

	public static final Locale getLocale() {
		if (cachedLocale == null) {
			Locale locale = getCurrentLocale();
			cachedLocale = locale;
			return locale;
		}
		return cachedLocale;
	}

	public static final Locale getCurrentLocale() {
		LocaleList sysLocales = LocaleList.getDefault();
		Locale locale = sysLocales.get(0);
		// Falls back to the JVM default when the system list yields no first locale.
		if (locale == null) {
			locale = Locale.getDefault();
		}
		return locale;
	}

	/**
	 * For Chinese, returns the simplified tag when the country matches SIMPLIFIED_CHINESE's
	 * country, otherwise the traditional tag, so zh-HK gives zh-TW. Language "in", in any case,
	 * gives "id". Every other locale reduces to its bare language, so en-US and en-GB both give
	 * en.
	 */
	public static final String toCompatLanguageTag(Locale locale) {
		boolean sameValue;
		String language = locale.getLanguage();
		Locale chinaLocale = Locale.CHINA;
		sameValue = KotlinStubsKt.objectsEqual(language, chinaLocale.getLanguage());
		if (sameValue) {
			String country = locale.getCountry();
			Locale simplifiedChinese = Locale.SIMPLIFIED_CHINESE;
			sameValue = KotlinStubsKt.objectsEqual(country, simplifiedChinese.getCountry());
			if (sameValue) {
				return simplifiedChinese.toLanguageTag();
			}
			return Locale.TRADITIONAL_CHINESE.toLanguageTag();
		}
		if (StringsKt.equals(locale.getLanguage(), "in", true)) {
			return "id";
		}
		return locale.getLanguage();
	}

	public static final boolean isSameLocale(Locale locale, Locale other) {
		boolean sameTag;
		// A null other never matches, but locale itself must be non-null.
		if (other == null) {
			return false;
		}
		String otherTag = toCompatLanguageTag(other);
		String tag = toCompatLanguageTag(locale);
		sameTag = KotlinStubsKt.objectsEqual(otherTag, tag);
		return sameTag;
	}

	/**
	 * Works in two passes: it first counts locales per language code, then names each locale. For
	 * example, [en-US, en-GB, fr-FR] counts en=2 and fr=1, so only the two English entries get a
	 * country.
	 */
	public static final List<String> getDisplayNames(List<Locale> list) {
		
		Map map = new LinkedHashMap<>();
		
		Iterator iterator = list.iterator();
		while (iterator.hasNext()) {
			// A language not seen yet stays at 0, so its first occurrence stores 1.
			int i = 0;
			Locale locale = (Locale)iterator.next();
			Integer integer = (Integer)map.get(locale.getLanguage());
			if (integer != null) {
				i = integer;
			}
			map.put(locale.getLanguage(), i+1);
		}
		// The output keeps the input's order and size, one name per locale, duplicates included.
		ArrayList target = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
		Iterator localeIterator = list.iterator();
		
			while (localeIterator.hasNext()) {
				Locale locale = (Locale)localeIterator.next();
				Integer integer = (Integer)map.get(locale.getLanguage());
				int count = integer != null ? integer : 0;
				target.add(getDisplayName( locale, count > 1 ));
			}
			
		return target;
		
	}

	public static final Context createLocalizedContext(Context context, Locale locale, boolean force, boolean copyConfiguration) {
		Configuration config;
		// Returns the context unchanged only when both flags are false and the locale is already
		// the sole configured one.
		if (force || copyConfiguration || !isLocaleApplied(context, locale)) {
				config = context.getResources().getConfiguration();
				// Without this flag, setLocale changes the object that getConfiguration returned.
				if (copyConfiguration) {
					config = new Configuration(config);
				}
				config.setLocale(locale);
				return context.createConfigurationContext(config);
			}
		
		return context;
	}

	// Uses false for each flag whose bit is set in mask.
	public static Context createLocalizedContext$default(Context context, Locale locale, boolean force, boolean copyConfiguration, int mask, Object marker) {
		// For example, mask 6 clears both flags, so a new context is made only when
		// isLocaleApplied is false.
		return createLocalizedContext(context, locale, (mask & 2) != 0 ? false : force, (mask & 4) != 0 ? false : copyConfiguration);
	}

	public static final boolean isLocaleApplied(Context context, Locale locale) {
		LocaleList localeList;
		boolean result;
		localeList = context.getResources().getConfiguration().getLocales();
		// A list that starts with the locale but has more entries counts as not applied.
		result = localeList.size() == 1 && KotlinStubsKt.objectsEqual(localeList.get(0), locale);
		return result;
	}

	public static final void setAppLocale(Locale locale) {
		boolean same;
		LocaleList localeList;
		// If nothing is cached yet, this stores the pre-change system locale, and getLocale keeps
		// returning it after the defaults below change.
		getLocale();
		same = KotlinStubsKt.objectsEqual(Locale.getDefault(), locale);
		if (!same) {
			Locale.setDefault(locale);
		}
		localeList = LocaleList.getDefault();
		// Replaces the list unless it is exactly this one locale, the same test isLocaleApplied
		// uses.
		same = localeList.size() == 1 && KotlinStubsKt.objectsEqual(localeList.get(0), locale);
		if (!same) {
			LocaleList.setDefault(new LocaleList(locale));
		}
		
	}

	/**
	 * Gives the English name, then in parentheses the native name and/or country. For example,
	 * fr-FR without country gives "French (français)", and en-US with country under an English
	 * default gives "English (United States)".
	 */
	public static final String getDisplayName(Locale locale, boolean withCountry) {
		String displayLang = locale.getDisplayLanguage(locale);
		String language = locale.getDisplayLanguage(Locale.ENGLISH);
		String country;
		if (withCountry) {
			country = locale.getDisplayCountry();
		} else {
			country = "";
		}
		StringBuilder sb = new StringBuilder();
		if (KotlinStubsKt.objectsEqual(language, displayLang)) {
			sb.append(country);
		} else if (country != null && country.length() != 0 && !KotlinStubsKt.objectsEqual(country, displayLang)) {
			sb.append(displayLang + "-" + country);
		} else {
			sb.append(displayLang);
		}
		// Parentheses appear only when something was appended, so en without country yields just
		// "English".
		if (sb.length() > 0) {
			String name = " (";
			sb.insert(0, name);
			name = ")";
			sb.append(name);
		}
		sb.insert(0, language);
		return sb.toString();
	}

}
