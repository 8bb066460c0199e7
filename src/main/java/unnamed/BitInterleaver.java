/*
 * Spreads bits apart so that they occupy alternating positions, for interleaving one value's bits
 * with another's.
 */
package unnamed;

import org.bouncycastle.math.raw.Bits;

public class BitInterleaver {
   /**
    * Each mask step halves the gap between bit groups, and bits above the low 16 are dropped
    * first. For example, 3 (binary 11) becomes 5 (binary 101).
    */
   public static int spreadBits(int value) {
      value &= '\uffff';
      value = (value | value << 8) & 16711935;
      value = (value | value << 4) & 252645135;
      value = (value | value << 2) & 858993459;
      return (value | value << 1) & 1431655765;
   }

   /**
    * Runs a chain of bit-permute steps over the 64-bit value and then splits the result with the
    * alternating mask. out must have at least offset + 2 slots.
    */
   public static void interleaveBits(long value, long[] out, int offset) {
      long permuted = Bits.bitPermuteStep(Bits.bitPermuteStep(Bits.bitPermuteStep(Bits.bitPermuteStep(Bits.bitPermuteStep(value, 4294901760L, 16), 280375465148160L, 8), 67555025218437360L, 4), 868082074056920076L, 2), 2459565876494606882L, 1);
      // Odd bits go to out[offset], even bits (shifted up) to out[offset + 1]
      out[offset] = permuted & -6148914691236517206L;
      out[offset + 1] = permuted << 1 & -6148914691236517206L;
   }
}
