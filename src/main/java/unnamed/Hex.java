/*
 * Converts between bytes and lowercase hex digits using tables built once at class load: hexChars
 * for encoding, hexValues for decoding and hexCharValid for checks.
 */
package unnamed;

import java.util.Arrays;

public final class Hex {
   public static final char[] hexChars = buildHexChars();
   public static final byte[] hexValues = buildHexValues();
   public static final boolean[] hexCharValid = buildHexCharValid();

   public static boolean isHexChar(char c) {
      return hexCharValid[c];
   }

   /**
    * An empty sequence returns true; uppercase digits fail, since only lowercase ones are marked.
    */
   public static boolean isHexString(CharSequence s) {
      for(int i = 0; i < s.length(); ++i) {
         if (!isHexChar(s.charAt(i))) {
            return false;
         }
      }

      return true;
   }

   /**
    * Characters of 128 or above are rejected before indexing hexValues, where -1 marks a
    * non-digit; c0 is checked first. Example: 'a','b' gives 10<<4|11 = 171, returned as byte -85.
    */
   public static byte decodeByte(char c0, char c1) {
      if (c0 < 128) {
         byte high = hexValues[c0];
         if (high != -1) {
            if (c1 < 128) {
               byte low = hexValues[c1];
               if (low != -1) {
                  return (byte)(high << 4 | low);
               }
            }

            throw new IllegalArgumentException("invalid character " + c1);
         }
      }

      throw new IllegalArgumentException("invalid character " + c0);
   }

   /**
    * Masking with 255 turns negative bytes into 0..255; e.g. (byte)0xAB gives 171, so 'a' comes
    * from hexChars[171] and 'b' from hexChars[427].
    */
   public static void encodeByte(byte b, char[] chars, int offset) {
      int i = b & 255;
      chars[offset] = hexChars[i];
      chars[offset + 1] = hexChars[i | 256];
   }

   // high nibble digits at [0, 256), low nibble digits at [256, 512)
   public static char[] buildHexChars() {
      char[] result = new char[512];

      for(int i = 0; i < 256; ++i) {
         result[i] = "0123456789abcdef".charAt(i >>> 4);
         result[i | 256] = "0123456789abcdef".charAt(i & 15);
      }

      return result;
   }

   public static byte[] buildHexValues() {
      byte[] values = new byte[128];
      Arrays.fill(values, (byte)-1);

      for(int v = 0; v < 16; ++v) {
         values["0123456789abcdef".charAt(v)] = (byte)v;
      }

      return values;
   }

   // marks '0'-'9' and 'a'-'f'
   public static boolean[] buildHexCharValid() {
      boolean[] result = new boolean[65535];

      for(int c = 48; c < 103; ++c) {
         result[c] = c <= 57 || 97 <= c;
      }

      return result;
   }
}
