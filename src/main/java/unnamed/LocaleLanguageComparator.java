/*
 * Orders Locale objects by language code alone, via compareValues; elements that aren't Locale
 * cause a ClassCastException.
 */
package unnamed;

import java.util.Comparator;
import java.util.Locale;
import kotlin.comparisons.ComparisonsKt;

public final class LocaleLanguageComparator<T> implements Comparator {
   @Override
   public final int compare(Object t, Object t1) {
      return ComparisonsKt.compareValues(((Locale)t).getLanguage(), ((Locale)t1).getLanguage());
   }
}
