package unnamed;

import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.IntBuffer;

/**
 * Fixed-size integer accumulator stored as big-endian 32 bit words, supporting addition of
 * unsigned 32 bit values and multiply-and-add, with conversion to a {@link BigInteger}.
 */
public class BigIntAccumulator {

  public final int[] words;
  public final int size;
  public int firstNonZero;

  public BigIntAccumulator(long numBits) {
    if ((numBits <= 0) || (numBits >= Integer.MAX_VALUE)) {
      RangeErrors.illegalArgument("numBits=", numBits);
      throw null;
    }
    // Rounds up to 64-bit units plus one spare unit, counted in 32-bit words. For 64 bits: (1 + 1)
    // << 1 = 4 words.
    size = (1 + (int) ((numBits + 63) >>> 6)) << 1;
    words = new int[size];
    // A value equal to size means that no word has been written yet.
    firstNonZero = size;
  }

  public final int getWord(int i) {
    return words[i];
  }

  public final void setWord(int i, int value) {
    words[i] = value;
  }

  /** Add the value to this accumulator, as an unsigned 32 bit value. */
  public void addUnsigned(int value) {
    if (value == 0) {
      return;
    }
    final long vL = value & 0xFFFFFFFFL;
    long carry = vL;
    // The lowest word is last, and carries move toward index 0.
    int index = size - 1;
    while (carry != 0) {
      long word = (getWord(index) & 0xFFFFFFFFL) + carry;
      setWord(index--, (int) word);
      carry = word >>> 32;
    }
    firstNonZero = Math.min(firstNonZero, index + 1);
  }

  /** Multiply this accumulator by an unsigned 32 bit factor and add a term. */
  public void multiplyAdd(int factor, int term) {
    final long fL = factor & 0xFFFFFFFFL;
    // first (lowest) word (carry-in is 'term')
    long carry = term & 0xFFFFFFFFL;
    int index = size - 1;
    // Only words from firstNonZero downward can be nonzero, so higher ones are skipped.
    for (; index >= firstNonZero; index--) {
      long word = (getWord(index) & 0xFFFFFFFFL) * fL + carry;
      setWord(index, (int) word);
      carry = word >>> 32;
    }
    if (carry != 0L) {
      // there was a carry out of high bit; append a high word
      setWord(index, (int) carry);
      firstNonZero = index;
    }
  }

  /** Get the {@link BigInteger} result. */
  public BigInteger toBigInteger() {
    // BigInteger reads these bytes as big-endian two's complement. The spare high words keep the
    // sign bit clear.
    byte[] buffer = new byte[words.length << 2];
    IntBuffer intBuffer = ByteBuffer.wrap(buffer).asIntBuffer();
    for (int i = 0; i < words.length; i++) {
      intBuffer.put(i, words[i]);
    }
    return new BigInteger(buffer);
  }
}
