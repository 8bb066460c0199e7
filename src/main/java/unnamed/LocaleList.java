package unnamed;

import java.util.Locale;

/**
 * Minimal view of a list of locales.
 */
public interface LocaleList {

    /**
     * A string identifying the locale list.
     *
     * @return A string.
     */
    String getName();

    /**
     * return the locale at the given index
     */
    Locale get(int index);

    /**
     * is empty locales
     */
    boolean isEmpty();

    /**
     * return the inner-data
     */
    Object getData();

    /**
     * get total size of locales
     */
    int size();
}
