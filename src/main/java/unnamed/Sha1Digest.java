/*
 * Computes a 16-byte digest from a four-word state, reading 64-byte blocks as little-endian words
 * and running three rounds of sixteen steps on each block. update holds partial input in buffer
 * and sends each full block to processBlock. finish appends padding and the 64-bit bit length,
 * then writes the state out. digest runs reset, update and finish over a whole array. All of this
 * state lives in the instance, so one object must not hash two messages at once or be shared
 * across threads.
 */
package unnamed;

public final class Sha1Digest {
    /**
     * Padding source: one 0x80 byte, set in the static block, followed by zeros; finish takes at
     * most 64 of these bytes.
     */
    public static final byte[] PADDING = new byte[136];
    public final byte[] buffer = new byte[64];
    /**
     * Bytes waiting in buffer, 0 to 63 between calls.
     */
    public int bufferOffset;
    /**
     * Total bytes fed since reset, including the padding that finish adds.
     */
    public long byteCount;
    /**
     * Running chaining values, seeded by reset and added to after each block.
     */
    public final int[] state = new int[4];
    public final int[] words = new int[16];

    public Sha1Digest() {
        reset();
    }

    /**
     * The two masked terms share no set bits, so adding them equals OR-ing them: each bit comes
     * from c where b is 1 and from d where b is 0. The sum is then rotated left by s.
     */
    public static int roundOne(int a, int b, int c, int d, int x, int s) {
        int sum = a + (c & b) + (~b & d) + x;
        return (sum >>> (32 - s)) | (sum << s);
    }

    /**
     * Each bit is the majority of b, c and d; the constant is then added and the sum rotated by s.
     */
    public static int roundTwo(int a, int b, int c, int d, int x, int s) {
        int sum = a + ((b & (c | d)) | (c & d)) + x + 1518500249;
        return (sum << s) | (sum >>> (32 - s));
    }

    /**
     * Mixes the parity of b, c and d with its own constant before rotating.
     */
    public static int roundThree(int a, int b, int c, int d, int x, int s) {
        int sum = a + (b ^ c ^ d) + x + 1859775393;
        return (sum << s) | (sum >>> (32 - s));
    }

    public final void reset() {
        int[] state = this.state;
        state[0] = 1732584193;
        state[1] = -271733879;
        state[2] = -1732584194;
        state[3] = 271733878;
        this.bufferOffset = 0;
        this.byteCount = 0L;
    }

    /**
     * Resets first, so earlier update calls do not affect the result.
     */
    public byte[] digest(byte[] data) {
        reset();
        update(data, 0, data.length);
        byte[] result = new byte[16];
        finish(result, 0);
        return result;
    }

    public final void update(byte[] data, int offset, int length) {
        if (length == 0) {
            return;
        }
        // Writing the test as offset > data.length - length avoids int overflow of offset +
        // length.
        if (offset < 0 || length < 0 || offset > data.length - length) {
            throw new ArrayIndexOutOfBoundsException();
        }
        // If the byte count has overflowed to negative, the state restarts.
        if (this.byteCount < 0) {
            reset();
        }
        this.byteCount += (long) length;
        int buffered = this.bufferOffset;
        // A partly filled buffer is topped up first: with 10 bytes held and 100 arriving, 54 are
        // copied, the block is hashed, and the remaining 46 end up buffered.
        if (buffered != 0) {
            int count = Math.min(length, 64 - buffered);
            System.arraycopy(data, offset, this.buffer, this.bufferOffset, count);
            int newOffset = this.bufferOffset + count;
            this.bufferOffset = newOffset;
            offset += count;
            length -= count;
            if (newOffset >= 64) {
                processBlock(this.buffer, 0);
                this.bufferOffset = 0;
            }
        }
        while (length >= 64) {
            processBlock(data, offset);
            offset += 64;
            length -= 64;
        }
        // The tail, under 64 bytes, waits in buffer for the next call or for finish.
        if (length > 0) {
            System.arraycopy(data, offset, this.buffer, 0, length);
            this.bufferOffset = length;
        }
    }

    /**
     * Each step updates a, d, c and b in turn. The newest result is passed as the second argument,
     * followed by the three older values.
     */
    public final void processBlock(byte[] block, int offset) {
        // Read the 64-byte block as sixteen little-endian words.
        for (int i = 0; i < this.words.length; i++) {
            this.words[i] = (block[offset] & 255) | ((block[offset + 1] & 255) << 8) | ((block[offset + 2] & 255) << 16) | ((block[offset + 3] & 255) << 24);
            offset += 4;
        }
        int a = this.state[0];
        int b = this.state[1];
        int c = this.state[2];
        int d = this.state[3];
        // Round one takes words in order with shifts 3, 7, 11, 19; round two takes them by column
        // (0, 4, 8, 12, 1, ...) with 3, 5, 9, 13; round three uses the order 0, 8, 4, 12, 2, ...
        // with 3, 9, 11, 15.
        int one1 = roundOne(a, b, c, d, this.words[0], 3);
        int one2 = roundOne(d, one1, b, c, this.words[1], 7);
        int one3 = roundOne(c, one2, one1, b, this.words[2], 11);
        int one4 = roundOne(b, one3, one2, one1, this.words[3], 19);
        int one5 = roundOne(one1, one4, one3, one2, this.words[4], 3);
        int one6 = roundOne(one2, one5, one4, one3, this.words[5], 7);
        int one7 = roundOne(one3, one6, one5, one4, this.words[6], 11);
        int one8 = roundOne(one4, one7, one6, one5, this.words[7], 19);
        int one9 = roundOne(one5, one8, one7, one6, this.words[8], 3);
        int one10 = roundOne(one6, one9, one8, one7, this.words[9], 7);
        int one11 = roundOne(one7, one10, one9, one8, this.words[10], 11);
        int one12 = roundOne(one8, one11, one10, one9, this.words[11], 19);
        int one13 = roundOne(one9, one12, one11, one10, this.words[12], 3);
        int one14 = roundOne(one10, one13, one12, one11, this.words[13], 7);
        int one15 = roundOne(one11, one14, one13, one12, this.words[14], 11);
        int one16 = roundOne(one12, one15, one14, one13, this.words[15], 19);
        int two1 = roundTwo(one13, one16, one15, one14, this.words[0], 3);
        int two2 = roundTwo(one14, two1, one16, one15, this.words[4], 5);
        int two3 = roundTwo(one15, two2, two1, one16, this.words[8], 9);
        int two4 = roundTwo(one16, two3, two2, two1, this.words[12], 13);
        int two5 = roundTwo(two1, two4, two3, two2, this.words[1], 3);
        int two6 = roundTwo(two2, two5, two4, two3, this.words[5], 5);
        int two7 = roundTwo(two3, two6, two5, two4, this.words[9], 9);
        int two8 = roundTwo(two4, two7, two6, two5, this.words[13], 13);
        int two9 = roundTwo(two5, two8, two7, two6, this.words[2], 3);
        int two10 = roundTwo(two6, two9, two8, two7, this.words[6], 5);
        int two11 = roundTwo(two7, two10, two9, two8, this.words[10], 9);
        int two12 = roundTwo(two8, two11, two10, two9, this.words[14], 13);
        int two13 = roundTwo(two9, two12, two11, two10, this.words[3], 3);
        int two14 = roundTwo(two10, two13, two12, two11, this.words[7], 5);
        int two15 = roundTwo(two11, two14, two13, two12, this.words[11], 9);
        int two16 = roundTwo(two12, two15, two14, two13, this.words[15], 13);
        int three1 = roundThree(two13, two16, two15, two14, this.words[0], 3);
        int three2 = roundThree(two14, three1, two16, two15, this.words[8], 9);
        int three3 = roundThree(two15, three2, three1, two16, this.words[4], 11);
        int three4 = roundThree(two16, three3, three2, three1, this.words[12], 15);
        int three5 = roundThree(three1, three4, three3, three2, this.words[2], 3);
        int three6 = roundThree(three2, three5, three4, three3, this.words[10], 9);
        int three7 = roundThree(three3, three6, three5, three4, this.words[6], 11);
        int three8 = roundThree(three4, three7, three6, three5, this.words[14], 15);
        int three9 = roundThree(three5, three8, three7, three6, this.words[1], 3);
        int three10 = roundThree(three6, three9, three8, three7, this.words[9], 9);
        int three11 = roundThree(three7, three10, three9, three8, this.words[5], 11);
        int three12 = roundThree(three8, three11, three10, three9, this.words[13], 15);
        int three13 = roundThree(three9, three12, three11, three10, this.words[3], 3);
        int three14 = roundThree(three10, three13, three12, three11, this.words[11], 9);
        int three15 = roundThree(three11, three14, three13, three12, this.words[7], 11);
        int three16 = roundThree(three12, three15, three14, three13, this.words[15], 15);
        int[] state = this.state;
        // The 13th to 16th results of round three are the new a, d, c and b, so three13, three16,
        // three15 and three14 go to state 0 to 3.
        state[0] = state[0] + three13;
        state[1] = state[1] + three16;
        state[2] = state[2] + three15;
        state[3] = state[3] + three14;
    }

    public final void finish(byte[] out, int offset) {
        // The bit length is taken before padding because the padding update below raises
        // byteCount.
        long bitCount = this.byteCount << 3;
        int index = ((int) this.byteCount) & 63;
        // Pads to 56 mod 64 so that eight length bytes complete a block. For example, 10 bytes get
        // 46 bytes of padding; 60 get 60, which hashes one block and leaves 56 buffered; 56 get a
        // full 64.
        update(PADDING, 0, index < 56 ? 56 - index : 120 - index);
        byte[] buffer = this.buffer;
        // The length is written little-endian straight into bytes 56 to 63, because the padding
        // left bufferOffset at 56.
        buffer[56] = (byte) ((int) bitCount);
        buffer[57] = (byte) ((int) (bitCount >> 8));
        buffer[58] = (byte) ((int) (bitCount >> 16));
        buffer[59] = (byte) ((int) (bitCount >> 24));
        buffer[60] = (byte) ((int) (bitCount >> 32));
        buffer[61] = (byte) ((int) (bitCount >> 40));
        buffer[62] = (byte) ((int) (bitCount >> 48));
        buffer[63] = (byte) ((int) (bitCount >> 56));
        // The state is not reset afterward, so call reset or digest before hashing another
        // message.
        processBlock(buffer, 0);
        for (int k = 0; k < this.state.length; k++) {
            // out needs 16 bytes from offset, and each word is written low byte first.
            out[offset] = (byte) this.state[k];
            out[offset + 1] = (byte) (this.state[k] >> 8);
            out[offset + 2] = (byte) (this.state[k] >> 16);
            out[offset + 3] = (byte) (this.state[k] >> 24);
            offset += 4;
        }
    }

    static {
        PADDING[0] = -128;
    }
}
