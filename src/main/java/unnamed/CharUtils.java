/*
 * Character helpers for case-insensitive comparison and for parsing a single decimal digit.
 */
package unnamed;

public class CharUtils {
   public static final boolean equalsChar(char first, char second, boolean ignoreCase) {
      if (first == second) {
         return true;
      } else if (!ignoreCase) {
         return false;
      } else {
         // Checks both the upper-case and lower-case mappings, because some characters only match
         // after the second mapping.
         char upperFirst = Character.toUpperCase(first);
         char upperSecond = Character.toUpperCase(second);
         return upperFirst == upperSecond || Character.toLowerCase(upperFirst) == Character.toLowerCase(upperSecond);
      }
   }

   public static Integer parseDecimalDigit(char c) {
      // Character.digit returns -1 for a non-digit, which becomes null here; it also accepts
      // non-ASCII Unicode decimal digits.
      Integer digit = Character.digit(c, 10);
      if (digit.intValue() >= 0) {
         return digit;
      }

      return null;
   }
}
