/*
 * Packs and unpacks 2^logN integers as dense bit strings, most significant bit first. packTable
 * writes each coefficient, read as unsigned 16-bit, as 14 bits after rejecting any value of 12289
 * or more; unpackTable reads fixed-width two's-complement fields back into bytes. Both return the
 * packed byte count, or 0 on rejected input.
 */
package unnamed;

public class CoefficientCodec {

   public static final byte[] emptyBytes = new byte[]{};
   public static final byte[] tableLengths = new byte[]{0, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8};

   public static int packTable(byte[] out, int maxLen, short[] coefficients, int logN) {
      short q = 12289;

      // Sanity check
      int n = 1 << logN;
      for (int i = 0; i < n; ++i) {
         if ((coefficients[i] & 0xFFFF) >= q) {
            return 0;
         }
      }

      // Bytes needed, rounded up: logN 1 gives (28 + 7) >> 3 = 4, and a null out asks only for
      // this size.
      int len = (n * 14 + 7) >> 3;

      if (out == null) {
         return len;
      }
      if (len > maxLen) {
         return 0;
      }

      // Packed data is written from index 1 on
      int outOff = 1;
      int y = 0;
      int z = 0;
      for (int i = 0; i < n; ++i) {
         int x = coefficients[i] & 0xFFFF;

         // Only the low z bits of y are still unwritten, at most 21 after adding 14, so bits
         // pushed off the top of the int were already emitted.
         y = (y << 14) | x;
         z += 14;
         while (z >= 8) {
            z -= 8;
            out[outOff++] = (byte) (y >> z);
         }
      }
      if (z > 0) {
         out[outOff] = (byte) (y << (8 - z));
      }

      return len;
   }

   public static int unpackTable(byte[] out, int logN, int bits, byte[] in, int inOff, int max) {
      int n = 1 << logN;
      int blen = (n * bits + 7) >> 3;
      if (blen > max) {
         return 0;
      }

      int mask = (1 << bits) - 1;
      int sign_bit = 1 << (bits - 1);

      int bh = 0;
      int z = 0;
      int idx2 = 0;
      for (int i = 0; i < n; ++i) {
         while (z < bits) {
            bh = (bh << 8) | (in[inOff++] & 0xFF);
            z += 8;
         }
         z -= bits;
         int x = (bh >>> z) & mask;
         // Sign-extends the field, so with bits 6 the raw 63 becomes 63 | -32 = -1; the most
         // negative value, such as -128 for bits 8, is then refused.
         x |= -(x & sign_bit);

         if (x == -sign_bit) {
            return 0;
         }

         out[idx2++] = (byte) x;
      }

      // Padding bits left in the final byte must be zero, or the input is refused.
      if ((bh & ((1 << z) - 1)) != 0) {
         return 0;
      }

      return blen;
   }

}
