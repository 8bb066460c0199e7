package unnamed;

/**
 * Arithmetic on elements of the binary field GF(2^128) with the reduction
 * polynomial x^128 + x^7 + x^2 + x + 1. Field elements are represented as
 * pairs of longs; the most significant bit of the first long is the
 * coefficient of x^0.
 *
 * <p>Multiplication combines 64-bit carry-less products computed on the
 * plain and on the bit-reversed halves of the operands.</p>
 */
public abstract class GaloisFieldOps {

    /**
     * Carry-less multiply of two 64-bit values using 4 interleaved limbs.
     *
     * <p>Splits both inputs into 4 interleaved limbs (every fourth bit),
     * computes the 16 partial products of those limbs with ordinary
     * integer multiplication, then XOR-combines them into 4 output limbs.
     * Masking each combined limb keeps only the bit positions that belong
     * to it.</p>
     */
    public static long carrylessMul(long x, long y) {
        // Each limb keeps every fourth bit, so the carries of ordinary multiplication land in the
        // three bit positions between limb bits, where the masks below can drop them. Only the low
        // 64 bits of the carry-less product are returned.
        long x0 = x & 0x1111111111111111L;
        long x1 = x & 0x2222222222222222L;
        long x2 = x & 0x4444444444444444L;
        long x3 = x & 0x8888888888888888L;
        long y0 = y & 0x1111111111111111L;
        long y1 = y & 0x2222222222222222L;
        long y2 = y & 0x4444444444444444L;
        long y3 = y & 0x8888888888888888L;
        // Each output limb collects the products whose bit positions sum to the same residue mod
        // 4. For example, z0 takes 0+0, 1+3, 2+2 and 3+1.
        long z0 = (x0 * y0) ^ (x1 * y3) ^ (x2 * y2) ^ (x3 * y1);
        long z1 = (x0 * y1) ^ (x1 * y0) ^ (x2 * y3) ^ (x3 * y2);
        long z2 = (x0 * y2) ^ (x1 * y1) ^ (x2 * y0) ^ (x3 * y3);
        long z3 = (x0 * y3) ^ (x1 * y2) ^ (x2 * y1) ^ (x3 * y0);
        // These masks drop the integer carries that spilled into the other limbs' positions.
        z0 &= 0x1111111111111111L;
        z1 &= 0x2222222222222222L;
        z2 &= 0x4444444444444444L;
        z3 &= 0x8888888888888888L;
        return z0 | z1 | z2 | z3;
    }

    /**
     * Copies a 16-byte block to another array.
     *
     * @param source the source block
     * @param target the target block
     */
    public static void copyBlock(byte[] source, byte[] target) {
        // Always 16 bytes. A shorter array throws ArrayIndexOutOfBoundsException.
        for (int index = 0; index < 16; index++) {
            target[index] = source[index];
        }
    }

    /**
     * Loads a 16-byte block into two longs.
     *
     * @param block the byte array to load from
     * @param longs the output long array
     */
    public static void loadLongs(byte[] block, long[] longs) {
        ByteUtil.bytesToLongs(block, 0, longs, 0, 2);
    }

    /**
     * Writes two longs into a 16-byte block.
     *
     * @param source the source long array
     * @param block the output byte array
     */
    public static void longsToBytes(long[] source, byte[] block) {
        ByteUtil.longsToBytes(source, 0, 2, block, 0);
    }

    /**
     * XORs a block in-place: block1 ^= block2.
     *
     * @param block1 the target block (modified in-place)
     * @param block2 the block to XOR with
     */
    public static void xorInto(byte[] block1, byte[] block2) {
        // Unrolled by four. Since 16 is a multiple of four, the index never passes 16. Both arrays
        // need at least 16 bytes.
        for (int index = 0; index < 16; ) {
            block1[index] ^= block2[index];
            index++;
            block1[index] ^= block2[index];
            index++;
            block1[index] ^= block2[index];
            index++;
            block1[index] ^= block2[index];
            index++;
        }
    }

    /**
     * XORs block2 into block1 at a given offset.
     *
     * @param block1 the target block (modified in-place)
     * @param block2 the block to XOR from
     * @param off2 the offset in block2
     */
    public static void xorIntoAt(byte[] block1, byte[] block2, int off2) {
        // block2 must have at least off2 + 16 bytes.
        for (int index = 0; index < 16; ) {
            block1[index] ^= block2[off2 + index];
            index++;
            block1[index] ^= block2[off2 + index];
            index++;
            block1[index] ^= block2[off2 + index];
            index++;
            block1[index] ^= block2[off2 + index];
            index++;
        }
    }

    /**
     * XORs a range of bytes in-place.
     *
     * @param block1 the target array (modified in-place)
     * @param block2 the source array
     * @param offset the offset in block2
     * @param len the number of bytes to XOR
     */
    public static void xorRange(byte[] block1, byte[] block2, int offset, int len) {
        // Walks from len - 1 down to 0, so a len of zero or less changes nothing. The target is
        // always written from index 0.
        while (--len >= 0) {
            block1[len] ^= block2[offset + len];
        }
    }

    /**
     * XORs block2 into block1 at given offsets.
     *
     * @param block1 the target array (modified in-place)
     * @param off1 the offset in block1
     * @param block2 the source array
     * @param off2 the offset in block2
     * @param len the number of bytes to XOR
     */
    public static void xorWithOffsets(byte[] block1, int off1, byte[] block2, int off2, int len) {
        while (--len >= 0) {
            block1[off1 + len] ^= block2[off2 + len];
        }
    }

    /**
     * XORs two blocks into an output array: output = block1 ^ block2.
     *
     * @param block1 the first block
     * @param off1 the offset in block1
     * @param block2 the second block
     * @param off2 the offset in block2
     * @param output the output array
     * @param outOffset the offset in output
     */
    public static void xorToOutput(byte[] block1, int off1, byte[] block2, int off2, byte[] output, int outOffset) {
        for (int index = 0; index < 16; ) {
            output[outOffset + index] = (byte)(block1[off1 + index] ^ block2[off2 + index]);
            index++;
            output[outOffset + index] = (byte)(block1[index + off1] ^ block2[index + off2]);
            index++;
            output[outOffset + index] = (byte)(block1[index + off1] ^ block2[index + off2]);
            index++;
            output[outOffset + index] = (byte)(block1[index + off1] ^ block2[index + off2]);
            index++;
        }
    }

    /**
     * Converts a 16-byte block to a pair of longs.
     *
     * @param block the byte block to convert
     * @return a 2-element long array
     */
    public static long[] bytesToLongs(byte[] block) {
        long[] longs = new long[2];
        ByteUtil.bytesToLongs(block, 0, longs, 0, 2);
        return longs;
    }

    /**
     * XORs two 128-bit field elements in GF(2^128).
     *
     * @param value1 the first element
     * @param value2 the second element
     * @param result the output array
     */
    public static void xorLongs(long[] value1, long[] value2, long[] result) {
        // Each index is read before it is written, so result may be value1 or value2.
        result[0] = value1[0] ^ value2[0];
        result[1] = value1[1] ^ value2[1];
    }

    /**
     * Copies a 128-bit field element.
     *
     * @param source the source element
     * @param target the target array
     */
    public static void copyLongs(long[] source, long[] target) {
        target[0] = source[0];
        target[1] = source[1];
    }

    /**
     * Shifts a field element one bit towards the x^0 end (a left shift of
     * the 128-bit value). When the x^0 coefficient is set, the reduction
     * polynomial x^128 + x^7 + x^2 + x + 1 (0xE1000...0 plus the lowest bit)
     * is folded in.
     *
     * @param input the input field element
     * @param output the output array for the result
     */
    public static void multiplyByX(long[] input, long[] output) {
        long input0 = input[0];
        long input1 = input[1];
        // mask is all ones exactly when the top bit of input0 is set, and zero otherwise.
        long mask = input0 >> 63;
        // That top bit is shifted out. The remaining bits of 0xE1 in the top byte end up at bits
        // 63, 62 and 57, and -mask sets the low bit of output[1].
        output[0] = (input0 ^ (0xe100000000000000L & mask)) << 1 | input1 >>> 63;
        output[1] = (input1 << 1) | (-mask);
    }

    /**
     * Shifts a field element seven bits towards the high-degree end (a right
     * shift of the 128-bit value) and folds the bits shifted out back in
     * with the reduction polynomial.
     *
     * @param input the input element
     * @param output the output array for the result
     */
    public static void divideByX(long[] input, long[] output) {
        long x0 = input[0];
        long x1 = input[1];
        // The seven low bits of x1 drop off the 128-bit value. carry keeps them in bits 57..63 so
        // they can be folded in at shifts 0, 1, 2 and 7. Even carry >>> 7 stays inside the word.
        long carry = x1 << 57;
        output[0] = x0 >>> 7 ^ carry ^ carry >>> 1 ^ carry >>> 2 ^ carry >>> 7;
        output[1] = x1 >>> 7 | x0 << 57;
    }

    /**
     * Multiplies two 128-bit field elements in GF(2^128) in place.
     *
     * <p>Uses three 64-bit carry-less multiplies on the halves (Karatsuba
     * style) followed by reduction modulo x^128 + x^7 + x^2 + x + 1.</p>
     *
     * @param value1 the first operand and output (modified in-place)
     * @param value2 the second operand
     */
    public static void gfMultiplyInPlace(long[] value1, long[] value2) {
        // All inputs are read before value1 is written, so value2 may be the same array.
        long x0 = value1[0];
        long x1 = value1[1];
        long y0 = value2[0];
        long y1 = value2[1];
        long x0r = BitUtils3.reverseBits(x0);
        long x1r = BitUtils3.reverseBits(x1);
        long y0r = BitUtils3.reverseBits(y0);
        long y1r = BitUtils3.reverseBits(y1);
        // Reversing the operands and the result yields bits 63..126 of the 127-bit product. The
        // plain products are shifted left by one to line up with that split.
        long r0 = BitUtils3.reverseBits(carrylessMul(x0r, y0r));
        long r1 = carrylessMul(x0, y0) << 1;
        long r2 = BitUtils3.reverseBits(carrylessMul(x1r, y1r));
        long r3 = carrylessMul(x1, y1);
        long r4 = r3 << 1;
        // Karatsuba middle term: the (x0 ^ x1)(y0 ^ y1) product replaces a fourth cross product.
        long r5 = BitUtils3.reverseBits(carrylessMul(x0r ^ x1r, y0r ^ y1r));
        // These are r4's spill terms at shifts 62 and 57, written via r3. r4 << 63 is zero because
        // r4's lowest bit is clear.
        long temp = r2 ^ r1 ^ r4 ^ (carrylessMul(x0 ^ x1, y0 ^ y1) << 1) ^ ((r3 << 63) ^ (r3 << 58));
        // The shifts 0, 1, 2 and 7 fold in the polynomial terms 1, x, x^2 and x^7.
        value1[0] = r0 ^ (temp ^ (temp >>> 1) ^ (temp >>> 2) ^ (temp >>> 7));
        value1[1] = r1 ^ r0 ^ r2 ^ r5 ^ (r4 ^ (r4 >>> 1) ^ (r4 >>> 2) ^ (r4 >>> 7)) ^ ((temp << 63) ^ (temp << 62) ^ (temp << 57));
    }

    /**
     * The identity element (x^0) of the field: a single set bit in the left long.
     */
    public static long[] identityElement() {
        long[] element = new long[2];
        // Only bit 63 is set, which is the x^0 coefficient in this representation.
        element[0] = Long.MIN_VALUE;
        return element;
    }

    /**
     * Compares two 16-byte blocks without an early exit.
     *
     * @param block1 first block
     * @param block2 second block
     * @return a flag derived from the accumulated differences
     */
    public static byte equalsConstantTime(byte[] block1, byte[] block2) {
        int diff = 0;
        // There is no early exit, so all 16 bytes are always compared. diff is zero exactly when
        // every byte pair matches.
        for (int index = 0; index < 16; index++) {
            diff |= block1[index] ^ block2[index];
        }
        return (byte) BitUtils4.powerOfTwoFlag(diff);
    }

    /**
     * Expands both halves of {@code input} with
     * {@link BitInterleaver#interleaveBits} and reduces the 256-bit result
     * modulo the field polynomial into {@code output}.
     *
     * @param input the field element
     * @param output the output array for the result
     */
    public static void gfMulReduce(long[] input, long[] output) {
        long[] interleaved = new long[4];
        BitInterleaver.interleaveBits(input[0], interleaved, 0);
        BitInterleaver.interleaveBits(input[1], interleaved, 2);
        long r0 = interleaved[0];
        long r1 = interleaved[1];
        long r2 = interleaved[2];
        long r3 = interleaved[3];
        // r3 must be folded into r2 first, so that r2 already carries those bits when it is folded
        // into r0 below.
        r2 ^= r3 << 63;
        r2 ^= r3 << 62;
        r2 ^= r3 << 57;
        r0 ^= r2 >>> 1;
        r0 ^= r2;
        r0 ^= r2 >>> 2;
        r0 ^= r2 >>> 7;
        r1 ^= (r3 >>> 1) ^ r3 ^ (r3 >>> 2) ^ (r3 >>> 7);
        r1 ^= (r2 << 63) ^ (r2 << 62) ^ (r2 << 57);
        output[0] = r0;
        output[1] = r1;
    }

    /**
     * Multiplies two 128-bit field elements in GF(2^128).
     *
     * <p>Wrapper around {@link #gfMultiplyInPlace(long[], long[])}.</p>
     *
     * @param block1 the first operand and output (modified in-place)
     * @param block2 the second operand
     */
    public static void multiplyBlocks(byte[] block1, byte[] block2) {
        // block2 is copied before block1 is written, so passing the same array squares the
        // element.
        long[] x = bytesToLongs(block1);
        gfMultiplyInPlace(x, bytesToLongs(block2));
        longsToBytes(x, block1);
    }
}
