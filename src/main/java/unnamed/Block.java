/*
 * Holds one polynomial of 256 int coefficients and the operations on it: sampling from bytes
 * produced by the packer, packing to and from fixed-width bit fields, and coefficient-wise
 * arithmetic, with forward and inverse transforms delegated to NttTransform. sampleUniform and
 * sampleEta first pass seed and nonce to the packer, then pull bytes from it and hand them to the
 * static decoders. The decoders accept or reject candidates and store accepted values through
 * setCoefficient until all 256 slots are filled. packEta/unpackEta and packT0/unpackT0 are inverse
 * pairs over the same byte layouts. Every method reads or mutates the coefficients array, which
 * setCoefficients, reduceAll and inverseNtt replace as a whole.
 */
package unnamed;

public class Block {
    /**
     * Indexed 0..255; most loops hard-code 256, so any replacement array must have at least that
     * length.
     */
    public int[] coefficients;
    public final ByteReader params;
    /**
     * Source of the bytes consumed by sampleUniform and sampleEta, taken from params at
     * construction.
     */
    public final SpongeDigest packer;
    /**
     * Number of rateBytes-sized blocks whose total is at least 768 bytes, enough for 256
     * three-byte candidates if none is rejected.
     */
    public final int blockCount;

    public Block(final ByteReader params) {
        this.coefficients = new int[256];
        this.params = params;
        packer = params.getRing();
        // Integer ceiling of 768 / rateBytes: with a rateBytes of 100, (100 + 767) / 100 = 8
        // blocks, 800 bytes.
        this.blockCount = (packer.rateBytes + 767) / packer.rateBytes;
    }

    // The polynomial has 256 coefficients.
    // Each input byte holds two 4-bit candidates (low nibble first).

    // If eta is 2, a candidate c < 15 gives the coefficient 2 - (c mod 5).

    // If eta is 4, a candidate c < 9 gives the coefficient 4 - c.

    // Any other eta consumes the input without producing coefficients.
    public static int decodeEtaBytes(final Block block,
                                     final int off,
                                     final int len,
                                     final byte[] input,
                                     final int inputLen,
                                     final int eta) {
        // inPos counts consumed bytes and outPos stored coefficients; only outPos is returned, so
        // callers learn how many slots from off were filled, not how many bytes were read.
        int inPos = 0, outPos = 0;
        while (outPos < len && inPos < inputLen) {

            // Masking with 0xFF undoes sign extension, so both nibbles fall in 0..15.
            final int inputByte = input[inPos++] & 0xFF;
            int v0 = (inputByte & ((1 << 4) - 1));
            int v1 = (inputByte >> 4);

            if (eta == 2) {
                if (v0 < 15) {
                    // Computes v0 mod 5 without division, because (v0 * 205) >> 10 equals v0 / 5
                    // for 0..14; e.g. v0 = 13 gives 2665 >> 10 = 2, so v0 becomes 13 - 10 = 3 and
                    // the coefficient is 2 - 3 = -1.
                    v0 -= ((v0 * 205) >> 10) * 5;
                    block.setCoefficient(off + outPos, eta - v0);
                    ++outPos;
                }

                // The outPos < len check stops the high nibble from writing one slot past the
                // requested range when the low nibble filled the last one; that nibble is then
                // lost with its byte.
                if (v1 < 15 && outPos < len) {
                    v1 -= ((v1 * 205) >> 10) * 5;
                    block.setCoefficient(off + outPos, eta - v1);
                    ++outPos;
                }
            } else if (eta == 4) {
                // The nine accepted values 0..8 map to coefficients 4 down to -4; nibbles 9..15
                // are rejected.
                if (v0 < 9) {
                    block.setCoefficient(off + outPos, eta - v0);
                    ++outPos;
                }

                if (v1 < 9 && outPos < len) {
                    block.setCoefficient(off + outPos, eta - v1);
                    ++outPos;
                }
            }
        }

        // May be less than len when the input runs out; callers loop and pass off advanced by this
        // count.
        return outPos;
    }

    //reads 23-bit candidates from 3-byte groups and keeps those below q
    public static int decodeUniform(final Block block,
                                    final int off,
                                    final int len,
                                    final byte[] input,
                                    final int inputLen) {
        // ctr counts stored coefficients and pos the read position; trailing bytes that do not
        // form a whole group of three stay unread.
        int ctr = 0, pos = 0;
        while (ctr < len && pos + 3 <= inputLen) {
            //Extract three bytes from input array and store in t
            int t1 = input[pos++] & 0xFF;
            int t2 = (input[pos++] & 0xFF) << 8;
            int t3 = (input[pos++] & 0xFF) << 16;
            // Little-endian 24-bit value with its top bit cleared: bytes 0x01, 0x00, 0x80 give
            // 0x800001 & 0x7FFFFF = 1.
            int t = (t1 | t2 | t3) & 0x7FFFFF;

            //check that the number is in the field
            if (t < 8380417) {
                // Rejected candidates take no slot, so each call fills slots off..off+ctr-1
                // without gaps.
                block.setCoefficient(off + ctr, t);
                ++ctr;
            }
        }
        return ctr;
    }

    /**
     * Sets this block to the sum over rows 0..getL()-1 of the pointwise products of a's and b's
     * rows; row 0 is written straight into this, so no zeroing is needed, and later rows go
     * through tmp before being added. The sums are not reduced after the additions.
     */
    public void innerProduct(RowMatrix a, RowMatrix b) {
        // One scratch block is reused for every row, so a call allocates only one extra array.
        Block tmp = new Block(this.params);

        this.multiplyPointwise(a.getRow(0), b.getRow(0));

        for (int i = 1; i < this.params.getL(); ++i) {
            tmp.multiplyPointwise(a.getRow(i), b.getRow(i));
            this.addCoefficients(tmp);
        }
    }

    /**
     * Multiplies in long so the product of two ints cannot overflow before
     * ModularArithmetic2.reduceLong brings it back to int; each slot is read before it is written,
     * so this block may itself be passed as a or b.
     */
    public void multiplyPointwise(Block a, Block b) {
        for (int i = 0; i < 256; ++i)
            setCoefficient(i, ModularArithmetic2.reduceLong((long) a.getCoefficient(i) * b.getCoefficient(i)));
    }

    public int getCoefficient(int index) {
        return coefficients[index];
    }

    /**
     * Writes eta - c for each coefficient c. For eta 2, coefficients -2..2 become 0..4 in 3 bits,
     * eight per 3 bytes, 96 bytes. For eta 4, coefficients -4..4 become 0..8 in 4 bits, two per
     * byte, 128 bytes. Output starts at bufPos in the caller's buf, which is returned; any other
     * eta logs an error and returns null without writing.
     */
    public byte[] packEta(
        byte[] buf,
        int bufPos)
    {
        int i = 0;

        byte[] tmp = new byte[8];

        if (params.getEta() == 2)
        {
            for (i = 0; i < 32; ++i)
            {
                tmp[0] = (byte)(params.getEta() - getCoefficient(8 * i + 0));
                tmp[1] = (byte)(params.getEta() - getCoefficient(8 * i + 1));
                tmp[2] = (byte)(params.getEta() - getCoefficient(8 * i + 2));
                tmp[3] = (byte)(params.getEta() - getCoefficient(8 * i + 3));
                tmp[4] = (byte)(params.getEta() - getCoefficient(8 * i + 4));
                tmp[5] = (byte)(params.getEta() - getCoefficient(8 * i + 5));
                tmp[6] = (byte)(params.getEta() - getCoefficient(8 * i + 6));
                tmp[7] = (byte)(params.getEta() - getCoefficient(8 * i + 7));

                // Byte 0 holds tmp[0], tmp[1] and the low 2 bits of tmp[2]; byte 1 the top bit of
                // tmp[2], tmp[3], tmp[4] and the low bit of tmp[5]; byte 2 the rest of tmp[5],
                // tmp[6] and tmp[7].
                buf[bufPos + 3 * i + 0] =
                    (byte)((tmp[0] >> 0) | (tmp[1] << 3) | (tmp[2] << 6));
                buf[bufPos + 3 * i + 1] =
                    (byte)((tmp[2] >> 2) | (tmp[3] << 1) | (tmp[4] << 4)
                        | (tmp[5] << 7));
                buf[bufPos + 3 * i + 2] =
                    (byte)((tmp[5] >> 1) | (tmp[6] << 2) | (tmp[7] << 5));
            }
        }
        else if (params.getEta() == 4)
        {
            for (i = 0; i < 128; ++i)
            {
                tmp[0] = (byte)(params.getEta() - getCoefficient(2 * i + 0));
                tmp[1] = (byte)(params.getEta() - getCoefficient(2 * i + 1));
                // The low nibble holds the even-indexed coefficient and the high nibble the odd
                // one, the same nibble order unpackEta and decodeEtaBytes read.
                buf[bufPos + i] = (byte)(tmp[0] | (tmp[1] << 4));
            }
        }
        else
        {
            LOG2.error("Eta needs to be 2 or 4!");
            return null;
        }

        return buf;
    }

    /**
     * Reverses packEta from packedCoeffs at bufPos: each field is extracted, then turned back into
     * a coefficient as eta - value; for an eta other than 2 or 4 nothing is written and no error
     * is reported.
     */
    public void unpackEta(
        byte[] packedCoeffs,
        final int bufPos)
    {
        int i = 0;

        if (params.getEta() == 2)
        {
            for (i = 0; i < 32; ++i)
            {
                // Fields inside one byte can be shifted while signed because & 7 discards the
                // sign-extended bits; the two fields that straddle bytes (slots 2 and 5) mask both
                // bytes with 0xFF first.
                setCoefficient(8 * i + 0,  (packedCoeffs[bufPos + 3 * i + 0] >> 0) & 7);
                setCoefficient(8 * i + 1,  (packedCoeffs[bufPos + 3 * i + 0] >> 3) & 7);
                setCoefficient(8 * i + 2,  (((packedCoeffs[bufPos + 3 * i + 0] & 0xFF) >> 6) | ((packedCoeffs[bufPos + 3 * i + 1] & 0xFF) << 2)) & 7);
                setCoefficient(8 * i + 3,  (packedCoeffs[bufPos + 3 * i + 1] >> 1) & 7);
                setCoefficient(8 * i + 4,  (packedCoeffs[bufPos + 3 * i + 1] >> 4) & 7);
                setCoefficient(8 * i + 5,  (((packedCoeffs[bufPos + 3 * i + 1] & 0xFF) >> 7) | ((packedCoeffs[bufPos + 3 * i + 2] & 0xFF) << 1)) & 7);
                setCoefficient(8 * i + 6,  (packedCoeffs[bufPos + 3 * i + 2] >> 2) & 7);
                setCoefficient(8 * i + 7,  (packedCoeffs[bufPos + 3 * i + 2] >> 5) & 7);

                // Second pass over the same eight slots, e.g. a stored 3 becomes 2 - 3 = -1.
                setCoefficient(8 * i + 0, params.getEta() - getCoefficient(8 * i + 0));
                setCoefficient(8 * i + 1, params.getEta() - getCoefficient(8 * i + 1));
                setCoefficient(8 * i + 2, params.getEta() - getCoefficient(8 * i + 2));
                setCoefficient(8 * i + 3, params.getEta() - getCoefficient(8 * i + 3));
                setCoefficient(8 * i + 4, params.getEta() - getCoefficient(8 * i + 4));
                setCoefficient(8 * i + 5, params.getEta() - getCoefficient(8 * i + 5));
                setCoefficient(8 * i + 6, params.getEta() - getCoefficient(8 * i + 6));
                setCoefficient(8 * i + 7, params.getEta() - getCoefficient(8 * i + 7));
            }
        }
        else if (params.getEta() == 4)
        {
            for (i = 0; i < 128; ++i)
            {
                // The high nibble masks with 0xFF before shifting, so a set top bit does not
                // sign-extend into the value.
                setCoefficient(2 * i + 0,  packedCoeffs[bufPos + i] & 0x0F);
                setCoefficient(2 * i + 1,  (packedCoeffs[bufPos + i] & 0xFF) >> 4);
                setCoefficient(2 * i + 0, params.getEta() - getCoefficient(2 * i + 0));
                setCoefficient(2 * i + 1, params.getEta() - getCoefficient(2 * i + 1));
            }
        }
    }

    /**
     * Runs the forward transform from NttTransform and keeps the returned array as this block's
     * coefficients.
     */
    public void reduceAll() {
        this.setCoefficients(NttTransform.transform(getCoefficients()));
    }

    /**
     * Returns the live array, so changes made by the caller alter this block.
     */
    public int[] getCoefficients() {
        return coefficients;
    }

    /**
     * Stores each coefficient c as the 13-bit value 4096 - c, eight per 13 bytes over 32 groups,
     * 416 bytes from offset. c must lie in -4095..4096 to fit: c = -4095 gives 8191 and c = 4096
     * gives 0.
     */
    public byte[] packT0(
        byte[] out,
        final int offset)
    {
        for (int i = 0; i < 32; ++i)
        {
            // An int array, so values above 255 keep their high bits through the shifts below.
            int[] tmp = new int[8];

            tmp[0] =  4096 - getCoefficient(8 * i + 0);
            tmp[1] =  4096 - getCoefficient(8 * i + 1);
            tmp[2] =  4096 - getCoefficient(8 * i + 2);
            tmp[3] =  4096 - getCoefficient(8 * i + 3);
            tmp[4] =  4096 - getCoefficient(8 * i + 4);
            tmp[5] =  4096 - getCoefficient(8 * i + 5);
            tmp[6] =  4096 - getCoefficient(8 * i + 6);
            tmp[7] =  4096 - getCoefficient(8 * i + 7);

            // In each shared byte the plain assignment comes before the |=, so the byte starts
            // from this group's bits rather than from whatever out held.
            out[offset + 13 * i + 0] = (byte)tmp[0];
            out[offset + 13 * i + 1] = (byte)(tmp[0] >> 8);
            out[offset + 13 * i + 1] |= (byte)(tmp[1] << 5);
            out[offset + 13 * i + 2] = (byte)(tmp[1] >> 3);
            out[offset + 13 * i + 3] = (byte)(tmp[1] >> 11);
            out[offset + 13 * i + 3] |= (byte)(tmp[2] << 2);
            out[offset + 13 * i + 4] = (byte)(tmp[2] >> 6);
            out[offset + 13 * i + 4] |= (byte)(tmp[3] << 7);
            out[offset + 13 * i + 5] = (byte)(tmp[3] >> 1);
            out[offset + 13 * i + 6] = (byte)(tmp[3] >> 9);
            out[offset + 13 * i + 6] |= (byte)(tmp[4] << 4);
            out[offset + 13 * i + 7] = (byte)(tmp[4] >> 4);
            out[offset + 13 * i + 8] = (byte)(tmp[4] >> 12);
            out[offset + 13 * i + 8] |= (byte)(tmp[5] << 1);
            out[offset + 13 * i + 9] = (byte)(tmp[5] >> 7);
            out[offset + 13 * i + 9] |= (byte)(tmp[6] << 6);
            out[offset + 13 * i + 10] = (byte)(tmp[6] >> 2);
            out[offset + 13 * i + 11] = (byte)(tmp[6] >> 10);
            out[offset + 13 * i + 11] |= (byte)(tmp[7] << 3);
            out[offset + 13 * i + 12] = (byte)(tmp[7] >> 5);
        }

        return out;
    }

    /**
     * Adds slot by slot without reduction; passing this block as src doubles every coefficient.
     */
    public void addCoefficients(Block src) {
        for (int i = 0; i < 256; ++i)
            setCoefficient(i, getCoefficient(i) + src.getCoefficient(i));
    }

    public void inverseNtt() {
        setCoefficients(NttTransform.inverseTransform(getCoefficients()));
    }

    /**
     * Applies ModularArithmetic2.reduce to each slot in place.
     */
    public void reduce() {
        for (int i = 0; i < 256; ++i)
            setCoefficient(i, ModularArithmetic2.reduce(getCoefficient(i)));
    }

    public void montgomeryReduce() {
        for (int i = 0; i < 256; ++i)
            setCoefficient(i, ModularArithmetic2.montgomeryReduce(getCoefficient(i)));
    }

    public void setCoefficient(int index, int value) {
        this.coefficients[index] = value;
    }

    /**
     * Keeps the given array itself, so later writes through either reference are shared; the
     * indexed methods need at least 256 elements.
     */
    public void setCoefficients(int[] coefficients) {
        this.coefficients = coefficients;
    }

    /**
     * Reverses packT0: each 13-bit field is put together from two or three bytes, masked with
     * 0x1FFF, then mapped back as 4096 - value; e.g. a stored 4096 gives 0 and a stored 8191 gives
     * -4095.
     */
    public void unpackT0(final byte[] input, final int offset) {
        for (int i = 0; i < 32; ++i) {
            setCoefficient(8 * i + 0, input[offset + 13 * i + 0] & 0xFF);
            setCoefficient(8 * i + 0, getCoefficient(8 * i + 0) | (input[offset + 13 * i + 1] & 0xFF) << 8);
            // The mask drops the bits of the next field that came along with the shifted second
            // byte.
            setCoefficient(8 * i + 0, getCoefficient(8 * i + 0) & 0x1FFF);

            setCoefficient(8 * i + 1, (input[offset + 13 * i + 1] & 0xFF) >> 5 | (input[offset + 13 * i + 2] & 0xFF) << 3);
            setCoefficient(8 * i + 1, getCoefficient(8 * i + 1) | (input[offset + 13 * i + 3] & 0xFF) << 11);
            setCoefficient(8 * i + 1, getCoefficient(8 * i + 1) & 0x1FFF);

            setCoefficient(8 * i + 2, (input[offset + 13 * i + 3] & 0xFF) >> 2);
            setCoefficient(8 * i + 2, getCoefficient(8 * i + 2) | (input[offset + 13 * i + 4] & 0xFF) << 6);
            setCoefficient(8 * i + 2, getCoefficient(8 * i + 2) & 0x1FFF);

            setCoefficient(8 * i + 3, (input[offset + 13 * i + 4] & 0xFF) >> 7 | (input[offset + 13 * i + 5] & 0xFF) << 1);
            setCoefficient(8 * i + 3, getCoefficient(8 * i + 3) | (input[offset + 13 * i + 6] & 0xFF) << 9);
            setCoefficient(8 * i + 3, getCoefficient(8 * i + 3) & 0x1FFF);

            setCoefficient(8 * i + 4, (input[offset + 13 * i + 6] & 0xFF) >> 4 | (input[offset + 13 * i + 7] & 0xFF) << 4);
            setCoefficient(8 * i + 4, getCoefficient(8 * i + 4) | (input[offset + 13 * i + 8] & 0xFF) << 12);
            setCoefficient(8 * i + 4, getCoefficient(8 * i + 4) & 0x1FFF);

            setCoefficient(8 * i + 5, (input[offset + 13 * i + 8] & 0xFF) >> 1);
            setCoefficient(8 * i + 5, getCoefficient(8 * i + 5) | (input[offset + 13 * i + 9] & 0xFF) << 7);
            setCoefficient(8 * i + 5, getCoefficient(8 * i + 5) & 0x1FFF);

            setCoefficient(8 * i + 6, (input[offset + 13 * i + 9] & 0xFF) >> 6 | (input[offset + 13 * i + 10] & 0xFF) << 2);
            setCoefficient(8 * i + 6, getCoefficient(8 * i + 6) | (input[offset + 13 * i + 11] & 0xFF) << 10);
            setCoefficient(8 * i + 6, getCoefficient(8 * i + 6) & 0x1FFF);

            // Field 7 takes 5 bits from byte 11 and all 8 of byte 12, ending exactly at the
            // group's last byte.
            setCoefficient(8 * i + 7, (input[offset + 13 * i + 11] & 0xFF) >> 3 | (input[offset + 13 * i + 12] & 0xFF) << 5);
            setCoefficient(8 * i + 7, getCoefficient(8 * i + 7) & 0x1FFF);

            // Done only after all eight fields are extracted, mirroring the subtraction in packT0.
            setCoefficient(8 * i + 0, 4096 - getCoefficient(8 * i + 0));
            setCoefficient(8 * i + 1, 4096 - getCoefficient(8 * i + 1));
            setCoefficient(8 * i + 2, 4096 - getCoefficient(8 * i + 2));
            setCoefficient(8 * i + 3, 4096 - getCoefficient(8 * i + 3));
            setCoefficient(8 * i + 4, 4096 - getCoefficient(8 * i + 4));
            setCoefficient(8 * i + 5, 4096 - getCoefficient(8 * i + 5));
            setCoefficient(8 * i + 6, 4096 - getCoefficient(8 * i + 6));
            setCoefficient(8 * i + 7, 4096 - getCoefficient(8 * i + 7));
        }
    }

    /**
     * Fills all 256 coefficients with values below 8380417 taken from the packer's primary output
     * after seeding it with seed and nonce; rejected candidates are skipped and more bytes are
     * pulled until every slot is filled.
     */
    public void sampleUniform(final byte[] seed, final short nonce) {
        //Initialize local variables
        int outLen = blockCount * packer.rateBytes, ctr;
        // The two spare bytes make room for the at most two leftover bytes of a partial group that
        // are moved to the front before a refill of rateBytes bytes.
        byte[] output = new byte[outLen + 2];

        // Passes seed and nonce to the packer ahead of the first updatePrimary call.
        packer.finishPrimary(seed, nonce);

        //Fill the output buffer
        packer.updatePrimary(output, 0, outLen);

        //Get ai for the uniform distribution
        ctr = decodeUniform(this, 0, 256, output, outLen);

        // Each pass keeps the bytes of an unfinished group: with a rateBytes of 100, the first 800
        // bytes leave 800 % 3 = 2 unread, these move to indices 0 and 1, 100 new bytes follow, and
        // the next decode sees 102 bytes.
        while (ctr < 256) {
            //Move the bytes of an incomplete 3-byte group to the front
            int off = outLen % 3;

            for (int i = 0; i < off; ++i)
                output[i] = output[outLen - off + i];

            packer.updatePrimary(output, off, packer.rateBytes);
            outLen = packer.rateBytes + off;

            // Starts writing at slot ctr and asks only for the 256 - ctr slots still empty.
            ctr += decodeUniform(this, ctr, 256 - ctr, output, outLen);
        }
    }

    //Packs the coefficients as 10-bit values, four into five bytes
    public byte[] packT1() {
        // 256 coefficients of 10 bits make 2560 bits, 320 bytes; each coefficient must fit in 10
        // bits, otherwise its upper bits are ORed into the neighbouring field.
        byte[] out = new byte[320];
        for (int i = 0; i < 64; ++i) {
            out[5 * i + 0] = (byte)(coefficients[4 * i + 0] >> 0);
            // Byte 1 carries bits 8..9 of the first coefficient in its low two bits and bits 0..5
            // of the second above them; the following bytes continue the pattern, moving the split
            // point by 2 bits each time.
            out[5 * i + 1] = (byte)((coefficients[4 * i + 0] >> 8) | (coefficients[4 * i + 1] << 2));
            out[5 * i + 2] = (byte)((coefficients[4 * i + 1] >> 6) | (coefficients[4 * i + 2] << 4));
            out[5 * i + 3] = (byte)((coefficients[4 * i + 2] >> 4) | (coefficients[4 * i + 3] << 6));
            out[5 * i + 4] = (byte)(coefficients[4 * i + 3] >> 2);
        }
        return out;
    }

    /**
     * Fills all 256 coefficients from the packer's secondary output through decodeEtaBytes with
     * the params' eta; for an eta other than 2 or 4 it logs an error and returns before touching
     * the packer or the coefficients.
     */
    public void sampleEta(final byte[] seed, final short nonce) {
        int eta = params.getEta();
        int outLen, ctr;
        byte[] output;

        if (params.getEta() == 2) {

            //Buffer length rounded down to whole output blocks
            outLen = (((135 + packer.outputBytes) / packer.outputBytes) * packer.outputBytes);
            output = new byte[outLen];
        } else if (params.getEta() == 4) {

            //Buffer length rounded down to whole output blocks
            outLen = (((226 + packer.outputBytes) / packer.outputBytes) * packer.outputBytes);
            output = new byte[outLen];
        } else {
            LOG2.error("Wrong Dilithium Eta!");
            return;
        }

        packer.finishSecondary(seed, nonce);

        packer.updateSecondary(output, 0, outLen);

        //Get ai for the eta distribution
        ctr = decodeEtaBytes(this, 0, 256, output, outLen, eta);

        // Each refill overwrites from index 0 with one outputBytes chunk; nothing needs carrying
        // over because decodeEtaBytes uses each byte on its own.
        while (ctr < 256) {
            packer.updateSecondary(output, 0, packer.outputBytes);

            ctr += decodeEtaBytes(this, ctr, 256 - ctr, output, packer.outputBytes, eta);
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        // Uses the current array's length, which differs from 256 if setCoefficients installed
        // another size.
        for (int i = 0; i < coefficients.length; i++) {
            sb.append(coefficients[i]);
            if (i != coefficients.length - 1) sb.append(", ");
        }
        return sb.append("]").toString();
    }

    public void copyTo(Block r) {
        // Copies exactly 256 values into r's current array, so that array must hold at least 256;
        // r keeps its own array reference.
        System.arraycopy(coefficients, 0, r.coefficients, 0, 256);
    }

    public void copyCoefficientsTo(Block ai) {
        IntArraySplitter.split(coefficients, ai.coefficients);
    }
}
