/*
 * Parses text in base 10 or another radix into an Integer or a Long. Empty input, a lone sign, a
 * bad digit or overflow return null instead of throwing. Both parsers accept one leading '+' or
 * '-', accumulate the value as a negative number and flip its sign at the end. throwInvalidNumber
 * separately throws a NumberFormatException that names the text.
 */
package unnamed;

import kotlin.text.CharsKt;

public class NumberParser2 {
   public static Integer parseInt(String value) {
      return parseIntRadix(value, 10);
   }

   public static final Integer parseIntRadix(String value, int radix) {
      CharsKt.checkRadix(radix);
      int length = value.length();
      if (length == 0) {
         return null;
      }

      // The result is accumulated as a negative number to cover Integer.MIN_VALUE
      int result = 0;
      char firstChar = value.charAt(0);
      // A positive result may reach -Integer.MAX_VALUE before it is negated; a '-' sign widens the
      // limit to Integer.MIN_VALUE.
      int limit = -2147483647;
      int start;
      boolean isNegative;
      // Any first character below '0' must be '+' or '-' and be followed by at least one more
      // character; every other such character returns null.
      if (firstChar < '0') {
         start = 1;
         if (length == 1) {
            return null;
         }
         if (firstChar != '+') {
            if (firstChar != '-') {
               return null;
            }
            limit = Integer.MIN_VALUE;
            isNegative = true;
         } else {
            isNegative = false;
         }
      } else {
         isNegative = false;
         start = 0;
      }

      // Integer.MIN_VALUE / 36, safe for every radix until the real limit is computed
      int limitBeforeMultiply = -59652323;
      for (; start < length; start++) {
         int digit = CharsKt.digitOf(value.charAt(start), radix);
         if (digit < 0) {
            return null;
         }
         // The first time result passes the coarse bound, the exact bound limit / radix replaces
         // it. Passing the exact bound means the next multiplication would go past the limit.
         if (result < limitBeforeMultiply) {
            if (limitBeforeMultiply != -59652323) {
               return null;
            }
            limitBeforeMultiply = limit / radix;
            if (result < limitBeforeMultiply) {
               return null;
            }
         }
         int multiplied = result * radix;
         // Checks that subtracting the digit stays at or above limit. For "2147483648", -214748364
         // times 10 is -2147483640, which is below -2147483647 + 8, so the result is null. With a
         // '-' sign the limit is Integer.MIN_VALUE, and -2147483648 is returned.
         if (multiplied < limit + digit) {
            return null;
         }
         result = multiplied - digit;
      }

      if (isNegative) {
         return result;
      }
      return -result;
   }

   public static Long parseLong(String value) {
      return parseLongRadix(value, 10);
   }

   public static final Long parseLongRadix(String value, int radix) {
      CharsKt.checkRadix(radix);
      int length = value.length();
      if (length == 0) {
         return null;
      }

      int start = 0;
      char firstChar = value.charAt(0);
      long limit = -9223372036854775807L;
      boolean isNegative;
      // Here isNegative starts true and a '+' resets it. start stays 0 when there is no sign.
      if (firstChar < '0') {
         isNegative = true;
         if (length == 1) {
            return null;
         }
         if (firstChar != '+') {
            if (firstChar != '-') {
               return null;
            }
            limit = Long.MIN_VALUE;
            start = 1;
         } else {
            isNegative = false;
            start = 1;
         }
      } else {
         isNegative = false;
      }

      // The result is accumulated as a negative number to cover Long.MIN_VALUE
      long result = 0L;
      // Long.MIN_VALUE / 36, safe for every radix until the real limit is computed
      long limitBeforeMultiply = -256204778801521550L;
      for (; start < length; start++) {
         int digit = CharsKt.digitOf(value.charAt(start), radix);
         if (digit < 0) {
            return null;
         }
         if (result < limitBeforeMultiply) {
            if (limitBeforeMultiply != -256204778801521550L) {
               return null;
            }
            limitBeforeMultiply = limit / radix;
            if (result < limitBeforeMultiply) {
               return null;
            }
         }
         long multiplied = result * radix;
         long digitValue = digit;
         if (multiplied < limit + digitValue) {
            return null;
         }
         result = multiplied - digitValue;
      }

      if (isNegative) {
         return result;
      }
      return -result;
   }

   /**
    * Always throws a NumberFormatException with the offending text in its message.
    */
   public static final Void throwInvalidNumber(String value) {
      throw new NumberFormatException("Invalid number format: '" + value + "'");
   }
}
