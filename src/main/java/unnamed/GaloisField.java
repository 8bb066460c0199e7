package unnamed;

/**
 * Arithmetic on 13-bit field elements. Products are formed as carry-less polynomial
 * multiplication, with XOR in place of addition, and then folded back below 2^13 by reduce.
 * multiply uses a bit-by-bit loop, while multiplyMod and multiplyLow build the product from masked
 * integer multiplies. squareReduced applies spreadBits and reduce twice, and power chains these
 * helpers in a fixed sequence.
 */
public final class GaloisField extends ShortArithmetic {
   @Override
   public short multiply(short a, short b) {
      // Bit 0 of b selects a, and each later set bit i adds a shifted left by i through XOR, so no
      // carries occur. For example, a=3 (x+1) and b=2 (x) give 6 (x^2+x).
      int orMul = (b & 1) * a;
      for (int i = 1; i < 13; i++) {
         orMul ^= a * (b & (1 << i));
      }

      // Reduce the product back to 13 bits
      return reduce(orMul);
   }

   @Override
   public short inverse(short a) {
      return power(a, (short) 1);
   }

   public short power(short a, short e) {
        short a2 = multiplyLow(a, a);
        short a3 = multiplyMod(a2, a2);
        a2 = squareReduced(multiplyMod(
                squareReduced(a3), a3));
        a3 = multiplyMod(a2, a3);
        return multiplyLow(a3, e);
   }

    public final short multiplyMod(short a, short b) {
        long aShort = a;
        long bShort = b;

        long aSpread = aShort ^ (aShort << 21);
        long aMul = ((bShort << 18) * (aShort & 0x40L))
                ^ ((aSpread & 0x10000001L) * bShort)
                ^ ((bShort << 3) * (aSpread & 0x20000002L))
                ^ ((bShort << 6) * (aSpread & 0x40000004L))
                ^ ((bShort << 9) * (aSpread & 0x80000008L))
                ^ ((bShort << 12) * (aSpread & 0x100000010L))
                ^ ((bShort << 15) * (aSpread & 0x200000020L));

        // Bits picked by the mask are folded down by XORing in four right-shifted copies. A second
        // pass then folds what the first pass left above the lower range.
        long high = aMul & 0x1ffff80000000000L;
        aMul ^= (high >>> 18) ^ (high >>> 20) ^ (high >>> 24) ^ (high >>> 26);
        high = aMul & 0x7fffc000000L;
        aMul ^= (high >>> 18) ^ (high >>> 20) ^ (high >>> 24) ^ (high >>> 26);

        // Only the low 26 bits are kept before the final 13-bit reduction.
        int res = ((int) aMul) & 0x3ffffff;
        return reduce(res);
    }

    public final short multiplyLow(short a, short b) {
        long aShort = a;
        long bShort = b;

        long aSpread = aShort ^ (aShort << 7);
        long aMul = ((bShort << 6) * (aShort & 0x40L))
                ^ ((aSpread & 0x4001L) * bShort)
                ^ ((bShort << 1) * (aSpread & 0x8002L))
                ^ ((bShort << 2) * (aSpread & 0x10004L))
                ^ ((bShort << 3) * (aSpread & 0x20008L))
                ^ ((bShort << 4) * (aSpread & 0x40010L))
                ^ ((bShort << 5) * (aSpread & 0x80020L));

        long high = aMul & 0x1ffc000000L;
        aMul ^= (high >>> 18) ^ (high >>> 20) ^ (high >>> 24) ^ (high >>> 26);

        int res = ((int) aMul) & 0x3ffffff;
        return reduce(res);
    }

   public final short squareReduced(short a) {
      int res = Bits.spreadBits(a);
      short sm = reduce(res);
      res = Bits.spreadBits(sm);
      return reduce(res);
   }

   public short reduce(int a) {
      // mod x^13 + x^4 + x^3 + x + 1

      int shifter = a >>> 13;
      // Bits at position 13 and up are multiplied by x^4+x^3+x and XORed back in, along with the
      // bits themselves for the constant term. Because that fold can exceed 13 bits, preShift
      // folds it once more. For example, a=8192 (x^13) gives shifter=1 and folded=26, so the
      // result is 27 (x^4+x^3+x+1).
      int folded = (shifter << 4) ^ (shifter << 3) ^ (shifter << 1);

      int preShift = folded >>> 13;
      short res = (short) ((a & 8191) ^ shifter ^ preShift ^ (folded & 8191) ^
            ((preShift << 4) ^ (preShift << 3) ^ (preShift << 1)));
      return res;
   }
}
