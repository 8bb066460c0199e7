/*
 * Accepts only non-null, 32-character hex text other than the zero string. length() and
 * zeroValue() return those same constants.
 */
package unnamed;

public final class Md5HexValidator {

   public static boolean isValid(CharSequence text) {
      return text != null && text.length() == 32 && !"00000000000000000000000000000000".contentEquals(text) && Hex.isHexString(text);
   }

   public static int length() {
      return 32;
   }

   public static String zeroValue() {
      return "00000000000000000000000000000000";
   }
}
