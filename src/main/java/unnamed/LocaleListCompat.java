/*
 * Wraps a platform LocaleList in a LocaleListCompat2 field and forwards size, lookup, tags,
 * equality, hashing and toString to it. Instances come from Locale arrays or from comma-separated
 * language tags, and both paths go through Api24Impl.create and then wrap. A null or empty tag
 * string returns the shared EMPTY instance.
 */
package unnamed;

import android.os.LocaleList;

import java.util.Locale;

public final class LocaleListCompat{
  /**
   * forLocales() with no arguments wraps a LocaleList of zero locales, so isEmpty() is true and
   * size() is 0.
   */
  public static final LocaleListCompat EMPTY = forLocales();

  public static class Api24Impl {
    public static LocaleList create(Locale... list) {
      return new LocaleList(list);
    }
  }

  public final LocaleListCompat2 localeList;

  public LocaleListCompat(LocaleListCompat2 colorControlNormal) {
    this.localeList = colorControlNormal;
  }

  public static LocaleListCompat wrap(LocaleList localeList) {
    return new LocaleListCompat(new LocaleListWrapper(localeList));
  }

  public boolean isEmpty() {
    return this.localeList.isEmpty();
  }

  public int size() {
    return this.localeList.size();
  }

  public boolean equals(Object other) {
    // Equal only to another LocaleListCompat whose wrapped lists are equal; hashCode forwards to
    // the same list, which keeps the two consistent.
    return other instanceof LocaleListCompat && this.localeList.equals(((LocaleListCompat) other).localeList);
  }

  public int hashCode() {
    return this.localeList.hashCode();
  }

  public String toString() {
    return this.localeList.toString();
  }

  public String toLanguageTags() {
    return this.localeList.getLanguageTags();
  }

  public Locale get(int i) {
    return this.localeList.get(i);
  }

  public static LocaleListCompat getEmpty() {
    return EMPTY;
  }

  public static LocaleListCompat forLanguageTags(String str) {
    if (str == null || str.isEmpty()) {
      return getEmpty();
    }
    // Limit -1 keeps trailing empty pieces, so "en,fr," splits into three entries rather than two
    // and yields three locales.
    String[] split = str.split(",", -1);
    Locale[] localeArr = new Locale[split.length];
    for (int i = 0; i < localeArr.length; i++) {
      localeArr[i] = Locale.forLanguageTag(split[i]);
    }
    return forLocales(localeArr);
  }

  public static LocaleListCompat forLocales(Locale... localeArr) {
    return wrap(Api24Impl.create(localeArr));
  }
}
