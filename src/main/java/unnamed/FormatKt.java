/*
 * Number and date text helpers. formatWithCommas writes a long's digits in reverse with a comma
 * after every third digit, then reverses the buffer. formatSignedValue puts an explicit sign and
 * separator in front of that unsigned text, and formatDate applies a SimpleDateFormat pattern.
 * Each $default variant substitutes the default for a parameter whose bit is set in mask.
 */
package unnamed;

public final class FormatKt {
   public static final CharSequence formatWithCommas(long value, boolean omitSign) {
      StringBuilder b = new StringBuilder();

      int idx = 0;
      // Runs at least once, so 0 gives "0". Example: 1234567 appends 765,432,1, which reverses to
      // 1,234,567; -1234 without omitSign gets the sign last and becomes -1,234.
      for(long remaining = Math.abs(value); ; idx++) {
         long digit = remaining % (long)10;
         if (idx != 0 && idx % 3 == 0) {
            b.append(",");
         }

         b.append(digit);
         remaining /= (long)10;
         if (remaining == 0L) {
            if (!omitSign && value < 0L) {
               b.append("-");
            }
            return b.reverse();
         }
      }
   }

   public static CharSequence formatWithCommas$default(long value, boolean omitSign, int mask, Object marker) {
      if ((mask & 1) != 0) {
         omitSign = false;
      }

      return formatWithCommas(value, omitSign);
   }

   /**
    * Example: -1500 with separator " " gives "- 1,500"; 0 counts as non-negative and gives "+ 0".
    */
   public static final CharSequence formatSignedValue(long value, String separator) {
      CharSequence digits = formatWithCommas(value, true);
      StringBuilder builder;
      if (digits instanceof StringBuilder) {
         builder = (StringBuilder)digits;
      } else {
         builder = new StringBuilder(digits);
      }

      builder.insert(0, separator);
      if (value >= 0L) {
         builder.insert(0, "+");
      } else {
         builder.insert(0, "-");
      }

      return builder;
   }

   public static CharSequence formatSignedValue$default(long value, String separator, int mask, Object marker) {
      if ((mask & 1) != 0) {
         separator = " ";
      }

      return formatSignedValue(value, separator);
   }

   /**
    * value is milliseconds since the epoch, formatted in the default locale and time zone.
    */
   public static final String formatDate(long value, String pattern) {
      return new java.text.SimpleDateFormat(pattern, java.util.Locale.getDefault()).format(new java.util.Date(value));
   }

   public static String formatDate$default(long value, String pattern, int mask, Object marker) {
      if ((mask & 1) != 0) {
         pattern = "yyyy-MM-dd HH:mm";
      }

      return formatDate(value, pattern);
   }
}
