package unnamed;

import java.util.LinkedHashSet;
import java.util.Locale;

/**
 * Helper methods to merge two locale lists.
 */
public final class LocaleListMerger {

    /** Returns the locales of both lists in order, without duplicates and nulls. */
    public static AppLocaleList merge(AppLocaleList listA, AppLocaleList listB) {
        // Keeps insertion order and drops duplicates.
        LinkedHashSet<Locale> mergedList = new LinkedHashSet<>();
        for (int i = 0; i < (listA.size() + listB.size()); i++) {
            Locale locale;
            if (i < listA.size()) {
                locale = listA.get(i);
            } else {
                locale = listB.get(i - listA.size());
            }
            if (locale != null) {
                mergedList.add(locale);
            }
        }
        return AppLocaleList.forLocales(
                mergedList.toArray(new Locale[mergedList.size()])
        );
    }

    /** Returns the merged list, or an empty list if the first list is null or empty. */
    public static AppLocaleList mergeNonEmpty(AppLocaleList listA, AppLocaleList listB) {
        if (listA == null || listA.isEmpty()) {
            return AppLocaleList.getEmpty();
        }
        return merge(listA, listB);
    }

}
