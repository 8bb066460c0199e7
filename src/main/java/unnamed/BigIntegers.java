package unnamed;

import java.math.BigInteger;
import java.util.Arrays;

public final class BigIntegers {

    /**
     * Returns the big-endian two's complement bytes of {@code value} in exactly {@code numBytes} bytes.
     * Shorter representations are left-padded with zero bytes; a single leading zero sign byte is dropped
     * if that makes the representation fit.
     *
     * @param value    the value that will be encoded
     * @param numBytes the exact number of bytes to use in the representation
     * @return the encoded bytes
     */
    public static byte[] toFixedLengthBytes(BigInteger value, int numBytes) {
        // toByteArray gives the minimal two's complement form, so a positive value with its top
        // bit set gains a leading zero byte.
        byte[] result = value.toByteArray();
        // For 255, toByteArray gives 00 FF: numBytes 2 returns it as is, 1 drops the zero, and 4
        // pads to 00 00 00 FF.
        if (result.length == numBytes) {
            return result;
        } else if (result.length < numBytes) {
            byte[] paddedResult = new byte[numBytes];
            // Place the representation in the rightmost bytes, leaving leading zeros
            System.arraycopy(result, 0, paddedResult, numBytes - result.length, result.length);
            return paddedResult;
        } else if (result.length == numBytes + 1 && result[0] == 0) {
            // discard an extra sign byte, which should be most significant
            return Arrays.copyOfRange(result, 1, result.length);
        } else {
            // Reached when the form is two or more bytes too long, or one too long with a nonzero
            // first byte.
            Preconditions6.failArgument("value is too large to be represented in ", numBytes, " bytes");
            return null;
        }
    }

}
