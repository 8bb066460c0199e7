/*
 * Converts bytes and longs to lowercase hex characters through a 512-entry lookup table, and
 * writes longs as eight big-endian bytes. writeLongHex splits the value into eight bytes, from
 * most to least significant, and hands each one to writeByteHex, which fills two chars. A
 * 128-entry decode table maps each hex digit character back to its nibble value and holds -1 for
 * every other ASCII code.
 */
package unnamed;

import java.util.Arrays;

public final class HexCodec2 {
   public static final char[] HEX_CHARS = buildEncodeTable();
   public static final byte[] HEX_DECODE = buildDecodeTable();

   public static final void writeByteHex(byte value, char[] out, int offset) {
      // Masking to 0..255 stops a negative byte from indexing below zero; for example (byte)-1
      // becomes 255, which writes 'f' then 'f'.
      int v = value & 255;
      out[offset] = HEX_CHARS[v];
      // OR with 256 selects the low-nibble half of the table, so 0x3c writes '3' at offset and 'c'
      // at offset+1.
      out[offset + 1] = HEX_CHARS[v | 256];
   }

   /**
    * Fills 16 chars starting at offset, so out must have room up to offset+16.
    */
   public static final void writeLongHex(long value, char[] out, int offset) {
      writeByteHex((byte)((int)((value >> 56) & (long)255)), out, offset);
      writeByteHex((byte)((int)((value >> 48) & (long)255)), out, offset + 2);
      writeByteHex((byte)((int)((value >> 40) & (long)255)), out, offset + 4);
      writeByteHex((byte)((int)((value >> 32) & (long)255)), out, offset + 6);
      writeByteHex((byte)((int)((value >> 24) & (long)255)), out, offset + 8);
      writeByteHex((byte)((int)((value >> 16) & (long)255)), out, offset + 10);
      writeByteHex((byte)((int)((value >> 8) & (long)255)), out, offset + 12);
      writeByteHex((byte)((int)(value & (long)255)), out, offset + 14);
   }

   public static final void writeLongBytes(long value, byte[] out, int offset) {
      // The most significant byte goes to offset, so 0x0102030405060708 is stored as 01 through 08
      // in order.
      Checks5.checkArgument(out.length >= offset + 8, "array too small");
      out[offset + 7] = (byte)((int)(value & (long)255));
      out[offset + 6] = (byte)((int)((value >> 8) & (long)255));
      out[offset + 5] = (byte)((int)((value >> 16) & (long)255));
      out[offset + 4] = (byte)((int)((value >> 24) & (long)255));
      out[offset + 3] = (byte)((int)((value >> 32) & (long)255));
      out[offset + 2] = (byte)((int)((value >> 40) & (long)255));
      out[offset + 1] = (byte)((int)((value >> 48) & (long)255));
      out[offset] = (byte)((int)((value >> 56) & (long)255));
   }

   // First 256 entries hold the high-nibble digit of each byte, the next 256 the low-nibble digit.
   public static final char[] buildEncodeTable() {
      char[] result = new char[512];

      for(int i = 0; i < 256; ++i) {
         result[i] = "0123456789abcdef".charAt(i >>> 4);
         result[i | 256] = "0123456789abcdef".charAt(i & 15);
      }

      return result;
   }

   public static final byte[] buildDecodeTable() {
      byte[] result = new byte[128];
      // Every character that is not a hex digit stays at -1, including uppercase 'A' to 'F',
      // because only the lowercase digits are set below.
      Arrays.fill(result, (byte)-1);

      for(int i = 0; i < 16; ++i) {
         result["0123456789abcdef".charAt(i)] = (byte)i;
      }

      return result;
   }
}
