package unnamed;

/**
 * Carry-less products and 128-bit field arithmetic on blocks held as two longs or 16 bytes.
 */
public abstract class Gf128Ops {
    /* Carry-less multiplication of two 64-bit words, keeping the low 64 bits
       of the product. Each word is split into four interleaved bit lanes so
       that ordinary integer multiplication cannot carry from one lane into
       the next.
    */
    public static long gfMultiply(final long a, final long b)
    {
        // The masks keep every fourth bit. Lane i times lane j lands in lane (i + j) mod 4, so the
        // products are grouped by that sum.
        final var a0 = a & 0x1111111111111111L;
        final var a1 = a & 0x2222222222222222L;
        final var a2 = a & 0x4444444444444444L;
        final var a3 = a & 0x8888888888888888L;
        final var b0 = b & 0x1111111111111111L;
        final var b1 = b & 0x2222222222222222L;
        final var b2 = b & 0x4444444444444444L;
        final var b3 = b & 0x8888888888888888L;
        final var c0 = a0 * b0 ^ a1 * b3 ^ a2 * b2 ^ a3 * b1;
        final var c1 = a0 * b1 ^ a1 * b0 ^ a2 * b3 ^ a3 * b2;
        final var c2 = a0 * b2 ^ a1 * b1 ^ a2 * b0 ^ a3 * b3;
        final var c3 = a0 * b3 ^ a1 * b2 ^ a2 * b1 ^ a3 * b0;
        // Each c holds stray carries in the other lanes' bit positions, so only its own lane is
        // kept.
        return (c0 & 0x1111111111111111L)
            | (c1 & 0x2222222222222222L)
            | (c2 & 0x4444444444444444L)
            | (c3 & 0x8888888888888888L);
    }

    /* convert long[2] to bytes */
    public static void longsToBytes(long[] in, byte[] out)
    {
        IntByteWriter.writeLongs(in, 0, 2, out, 0);
    }

    /* a block with only the top bit of the first word set */
    public static long[] oneElement()
    {
        var e = new long[2];
        e[0] = Long.MIN_VALUE;
        return e;
    }

    /* convert bytes to long[2] */
    public static long[] bytesToLongs(byte[] bytes)
    {
        var out = new long[2];
        IntByteWriter.readLongs(bytes, 0, out, 0, out.length);
        return out;
    }

    /* multiply x and y, storing the product in x */
    public static void multiplyInPlace(byte[] x, byte[] y)
    {
        long[] longs1 = bytesToLongs(x);
        long[] longs2 = bytesToLongs(y);

        // x's words are overwritten with the product, which is then written over the first 16
        // bytes of x. y is left unchanged.
        gfMultiplyBlocks(longs1, longs2);

        longsToBytes(longs1, x);
    }

    /* multiply x and y in place: three 64-bit carry-less products
       (Karatsuba style, on both the plain and the bit-reversed words),
       followed by reduction of the 256-bit result */
    public static void gfMultiplyBlocks(long[] x, long[] y)
    {
        final var x0 = x[0];
        final var x1 = x[1];
        final var y0 = y[0];
        final var y1 = y[1];

        // Reversing both inputs and the product gives the upper half of the 127-bit carry-less
        // product, which gfMultiply alone discards.
        final long x0r = LongBits.reverse(x0);
        final long x1r = LongBits.reverse(x1);
        final long y0r = LongBits.reverse(y0);
        final long y1r = LongBits.reverse(y1);

        final long z0 = LongBits.reverse(gfMultiply(x0r, y0r));
        final long z1 = gfMultiply(x0, y0) << 1;
        final long z2 = LongBits.reverse(gfMultiply(x1r, y1r));
        // This is kept unshifted because its low bits are also folded into z5 through the << 63
        // and << 58 terms.
        final long lowProduct = gfMultiply(x1, y1);
        final long z3 = lowProduct << 1;
        // This is the Karatsuba middle term: the product of the xored halves, from which the outer
        // products cancel by xor.
        final long z4 = LongBits.reverse(gfMultiply(x0r ^ x1r, y0r ^ y1r));
        final long z5 = z2 ^ z1 ^ z3 ^ gfMultiply(x0 ^ x1, y0 ^ y1) << 1 ^ (lowProduct << 63 ^ lowProduct << 58);

        // The shifts by 1, 2 and 7 (and 63, 62, 57 for bits crossing into the other word) fold the
        // upper half back through the x^7 + x^2 + x + 1 tail.
        x[0] = z0 ^ (z5 ^ z5 >>> 1 ^ z5 >>> 2 ^ z5 >>> 7);
        x[1] = z1 ^ z0 ^ z2 ^ z4 ^ (z3 ^ z3 >>> 1 ^ z3 >>> 2 ^ z3 >>> 7)
            ^ (z5 << 63 ^ z5 << 62 ^ z5 << 57);
    }

    /* xor the first 16 bytes of b into a */
    public static void xorInPlace(byte[] a, byte[] b)
    {
        // This is unrolled by four. Both arrays need at least 16 bytes, and only a is written.
        for (int i = 0; i < 16;)
            {
                a[i] ^= b[i];
                ++i;
                a[i] ^= b[i];
                ++i;
                a[i] ^= b[i];
                ++i;
                a[i] ^= b[i];
                ++i;
            }
    }

    /* xor 16 bytes of b, starting at bOff, into the first 16 bytes of a */
    public static void xorInPlaceFrom(byte[] a, byte[] b, int bOff)
    {
        // b needs at least bOff + 16 bytes.
        for (int i = 0; i < 16;)
            {
                a[i] ^= b[bOff + i];
                ++i;
                a[i] ^= b[bOff + i];
                ++i;
                a[i] ^= b[bOff + i];
                ++i;
                a[i] ^= b[bOff + i];
                ++i;
            }
    }

    /**
     * Writes a xor b into c. Each byte is read before it is written, so c may alias a or b at the
     * same offset.
     */
    public static void xorTwoInto(byte[] a, int aOff, byte[] b, int bOff, byte[] c,int cOff)
    {
        int i = 0;

        while (i < 16)
        {
            c[i + cOff] = (byte)(a[i + aOff] ^ b[i + bOff]);
            ++i;
            c[i + cOff] = (byte)(a[i + aOff] ^ b[i + bOff]);
            ++i;
            c[i + cOff] = (byte)(a[i + aOff] ^ b[i + bOff]);
            ++i;
            c[i + cOff] = (byte)(a[i + aOff] ^ b[i + bOff]);
            ++i;
        }
    }

    public static void xorRange(byte[] a, byte[] b, int bOffset, int len)
    {
        // Runs from len - 1 down to 0, so a len of zero or less changes nothing.
        while (--len >= 0)
        {
            a[len] ^= b[len + bOffset];
        }
    }

    public static void xorRangeAt(byte[] a, int aOff, byte[] b, int bOff, int len)
    {
        while (--len >= 0)
        {
            a[len + aOff] ^= b[len + bOff];
        }
    }

    /* compares 16 bytes without exiting early */
    public static byte constantTimeEquals(final byte[] a, final byte[] b)
    {
        // Every byte pair is or-ed into diff, so the loop time does not depend on where the first
        // mismatch is.
        int diff = 0;

        for (int i = 0; i < 16; i++)
        {
            diff |= a[i] ^ b[i];
        }

        return (byte)IntBits.isZero(diff);
    }

    public static void copyBlock(long[] a, long[] b)
    {
        b[0] = a[0];
        b[1] = a[1];
    }

    public static void xorBlocks(long[] a, long[] b, long[] target)
    {
        target[0] = a[0] ^ b[0];
        target[1] = a[1] ^ b[1];
    }

    /* squares a block by spreading its bits apart, then reduces the result */
    public static void squareBlock(long[] from, long[] to)
    {
        // Squaring in characteristic 2 has no cross terms, so the square is the input bits spread
        // apart into 256 bits, which are then reduced.
        long[] mortonExpanded = new long[4];
        MortonCodec.encodeMorton(from[0], mortonExpanded, 0);
        MortonCodec.encodeMorton(from[1], mortonExpanded, 2);

        long x0 = mortonExpanded[0];
        long x1 = mortonExpanded[1];
        long a0 = mortonExpanded[2];
        long a1 = mortonExpanded[3];

        // f0 folds in the bits of a1 that cross into the other word before the 1, 2 and 7 bit
        // shifts.
        final long f0 = a0 ^ ((a1 << 63) ^ (a1 << 62) ^ (a1 << 57));
        to[0] = x0 ^ (f0 >>> 1) ^ f0 ^ (f0 >>> 2) ^ (f0 >>> 7);
        to[1] = x1 ^ (a1 >>> 1) ^ a1 ^ (a1 >>> 2) ^ (a1 >>> 7) ^ (f0 << 63) ^ (f0 << 62) ^ (f0 << 57);
    }

    public static void divideByX(long[] from, long[] to)
    {
        final long x0 = from[0];
        final long x1 = from[1];
        final long d = x1 << 57;

        to[0] = (x0 >>> 7) ^ d ^ (d >>> 1) ^ (d >>> 2) ^ (d >>> 7);
        to[1] = (x1 >>> 7) | (x0 << 57);
    }

    public static void multiplyByX(long[] from, long[] to)
    {
        // If the top bit of the first word is set, fold in the reduction constant before shifting left.
        long x0 = from[0];
        long x1 = from[1];
        // The arithmetic shift gives all ones when the top bit of x0 is set, else zero.
        long mask = x0 >> 0x3f;

        x0 = (0xE100000000000000L & mask) ^ x0;

        to[0] = (x0 << 1) | (x1 >>> 0x3f);
        // -mask is 1 or 0, so the bit shifted out of x0 re-enters at bit 0 of x1.
        to[1] = (x1 << 1) | -mask;
    }

    public static void copyBytes(byte[] a, byte[] b)
    {
        for (int i = 0; i < 16; i++)
        {
            b[i] = a[i];
        }
    }

    public static void loadBlock(byte[] bytes, long[] longs)
    {
        IntByteWriter.readLongs(bytes, 0, longs, 0, 2);
    }
}
