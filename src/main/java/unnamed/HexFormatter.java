/*
 * Formats bytes as lowercase two-digit hex, each followed by a space, over a whole array or an
 * end-exclusive range.
 */
package unnamed;

public class HexFormatter {
   public static String toHex(byte[] buffer) {
      return toHexRange(buffer, 0, buffer.length);
   }

   public static String toHexRange(byte[] buffer, int start, int end) {
      StringBuilder sb = new StringBuilder();

      for(int i = start; i < end; ++i) {
         // A negative byte such as -1 prints as ff, so the result ends with a trailing space.
         sb.append(String.format("%02x ", buffer[i]));
      }

      return sb.toString();
   }
}
