/*
 * Parses numeric strings into BigDecimal or BigInteger after rejecting strings longer than 10000
 * characters. BigDecimal results whose scale magnitude reaches 10000 are rejected as well.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.BigInteger;

public final class BigNumberParser {
   public static void checkLength(String value) {
      if (value.length() > 10000) {
         // The length is over 10000 here, so the 30-character prefix for the message is always in
         // range.
         String prefix = value.substring(0, 30);
         NumberErrors.throwTooLarge("Number string too large: ", prefix, "...");
      }
   }

   public static BigDecimal parseBigDecimal(String value) {
      checkLength(value);
      BigDecimal bigDecimal = new BigDecimal(value);
      // The scale is widened to long before abs, because Math.abs of Integer.MIN_VALUE stays
      // negative as an int but becomes 2147483648 as a long.
      if (Math.abs((long)bigDecimal.scale()) >= 10000L) {
         NumberFormatHelper.throwNumberFormat("Number has unsupported scale: ", value);
         return null;
      } else {
         return bigDecimal;
      }
   }

   public static BigInteger parseBigInteger(String value) {
      checkLength(value);
      return new BigInteger(value);
   }
}
