package unnamed;

import java.util.Arrays;

public abstract class HexDecoder {
   public static final byte[] DECODE;

   public static char charAtOrNul(CharSequence input, int index, int length) {
      return index >= length ? '\u0000' : input.charAt(index);
   }

   public static int decodeNibble(char c) {
      return c >= '\u0080' ? -1 : DECODE[c];
   }

   static {
      DECODE = new byte[256];
      Arrays.fill(DECODE, (byte)-1);

      char ch;
      for(ch = 48; ch <= 57; ++ch) {
         DECODE[ch] = (byte)(ch - 48);
      }

      for(ch = 65; ch <= 70; ++ch) {
         DECODE[ch] = (byte)(ch - 55);
      }

      for(ch = 97; ch <= 102; ++ch) {
         DECODE[ch] = (byte)(ch - 87);
      }

      for(ch = 46; ch <= 46; ++ch) {
         DECODE[ch] = (byte)-4;
      }

   }
}
