/*
 * Builds display strings from a string resource and a second text, joined through the
 * variable_dot_variable or variable_pair format resources. The $default variants fill omitted
 * booleans with false according to mask bits, then delegate to formatWithResId or
 * formatWithPrefixChecked, both of which end in formatWithPrefix.
 */
package unnamed;

import core.writer.R;

public final class StringFormatUtil {
   public static final String getString(int resId) {
      return AppContext2.getInstance().getString(resId);
   }

   public static String formatWithResId$default(int statusRes, int topRes, boolean isPortrait, boolean countryCodeAtEnd, int mask, Object unused) {
      // Mask bit 2 marks an omitted isPortrait and bit 4 an omitted countryCodeAtEnd; both default
      // to false.
      if ((mask & 2) != 0) {
         isPortrait = false;
      }

      if ((mask & 4) != 0) {
         countryCodeAtEnd = false;
      }

      return formatWithResId(statusRes, topRes, isPortrait, countryCodeAtEnd);
   }

   public static final String formatWithResId(int statusRes, int topRes, boolean isPortrait, boolean countryCodeAtEnd) {
      return formatWithPrefix(statusRes, AppContext2.getInstance().getString(topRes), isPortrait, countryCodeAtEnd);
   }

   public static final String formatWithPrefix(int statusRes, String topText, boolean isPortrait, boolean countryCodeAtEnd) {
      String statusText = AppContext2.getInstance().getString(statusRes);
      String text = topText == null ? "" : topText;
      // By default the status text goes first: with status "A", topText "B" and countryCodeAtEnd
      // false the arguments become ("A", "B"); with true they stay ("B", "A").
      if (!countryCodeAtEnd) {
         String swap = text;
         text = statusText;
         statusText = swap;
      }

      // A newline goes before the second part only in portrait and only when that part is
      // non-empty, so an empty part adds no blank line.
      String second = statusText.length() > 0 && isPortrait ? "\n" + statusText : statusText;
      return AppContext2.getInstance().formatString(R.string.variable_dot_variable, new Object[]{text, second});
   }

   public static String formatWithPrefixChecked$default(int statusRes, String topText, boolean isPortrait, boolean countryCodeAtEnd, int mask, Object unused) {
      if ((mask & 2) != 0) {
         isPortrait = false;
      }

      if ((mask & 4) != 0) {
         countryCodeAtEnd = false;
      }

      return formatWithPrefixChecked(statusRes, topText, isPortrait, countryCodeAtEnd);
   }

   public static final String formatWithPrefixChecked(int statusRes, String topText, boolean isPortrait, boolean countryCodeAtEnd) {
      return formatWithPrefix(statusRes, topText, isPortrait, countryCodeAtEnd);
   }

   public static final String formatPairNonNull(int statusRes, String topText, boolean isPortrait) {
      return formatPair(statusRes, topText, isPortrait);
   }

   public static final String formatPair(int statusRes, String topText, boolean isPortrait) {
      String statusText = AppContext2.getInstance().getString(statusRes);
      // A null topText counts as empty; portrait swaps the order, giving (status, top) normally
      // and (top, status) in portrait.
      String text = topText == null ? "" : topText;
      if (isPortrait) {
         String swap = text;
         text = statusText;
         statusText = swap;
      }

      return AppContext2.getInstance().formatString(R.string.variable_pair, new Object[]{statusText, text});
   }
}
