/*
 * Holds a large number in a fixed array of 32-bit words, most significant word first, sized from a
 * bit count. add and multiplyAdd update it in place with carry propagation. significantStart marks
 * the highest-order word written so far, so multiplyAdd skips the leading zero words.
 */
package unnamed;

import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.IntBuffer;

public class MutableBigInt {
    public final int length;
    public final int[] words;
    public int significantStart;

    public MutableBigInt(long numBits) {
        if (numBits <= 0 || numBits >= Integer.MAX_VALUE)
            Checks.fail("numBits=", numBits);

        // Bits are rounded up to 64-bit units, one spare unit is added, and the result is doubled
        // into 32-bit words. For numBits 100: (100+63)>>>6 = 2, plus 1 is 3, shifted left by 1
        // gives 6 words.
        length = (int) (1 + ((numBits + 64 - 1) >>> 6)) << 1;
        words = new int[length];
        // Starting at length means no word is significant yet, so multiplyAdd's loop does nothing
        // until add writes a word.
        significantStart = length;
    }

    public final int getWord(int index) {
        return words[index];
    }

    public final void setWord(int index, int value) {
        words[index] = value;
    }

    /** Complexity: O(words) */
    public void add(int v) {
        if (v == 0) return;

        long vL = v & 0xFFFFFFFFL;

        long carry = vL;
        int index = length - 1;
        while (carry != 0L) {
            long word = (getWord(index) & 0xFFFFFFFFL) + carry;
            setWord(index, (int) word);
            carry = word >>> 32;
            index -= 1;
        }

        // index+1 is the highest-order word the carry reached.
        significantStart = Math.min(significantStart, index + 1);
    }

    /** Complexity: O(words) */
    public void multiplyAdd(int m, int v) {
        long mL = m & 0xFFFFFFFFL;
        int index = length - 1;

        // v enters as the first carry, so the result is value*m + v.
        long carry = v & 0xFFFFFFFFL;
        while (index >= significantStart) {
            long word = (getWord(index) & 0xFFFFFFFFL) * mL + carry;
            setWord(index, (int) word);
            carry = word >>> 32;
            index -= 1;
        }

        if (carry != 0L) {
            setWord(index, (int) carry);
            significantStart = index;
        }
    }

    /** Complexity: O(words) */
    public BigInteger toBigInteger() {
        // ByteBuffer writes the words big-endian and BigInteger reads bytes as big-endian two's
        // complement, so the top bit of words[0] sets the sign.
        byte[] bytes = new byte[words.length << 2];
        ByteBuffer bb = ByteBuffer.wrap(bytes);
        IntBuffer ii = bb.asIntBuffer();
        for (int i = 0; i < words.length; i++)
            ii.put(i, words[i]);
        return new BigInteger(bytes);
    }
}
