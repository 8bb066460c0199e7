/*
 * Declares indexed read access to a list of locales, with its language tags and size.
 */
package unnamed;

import java.util.Locale;

/**
 * A list of locales.
 */

public interface LocaleListCompat2 {

    Locale get(int index);
    String getLanguageTags();
    Object getLocaleList();
    boolean isEmpty();
    int size();
}
