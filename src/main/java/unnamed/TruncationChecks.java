/*
 * Builds an EOFException whose message reports the computed length and the truncation amount, then
 * throws it.
 */
package unnamed;

import java.io.EOFException;

/**
 * Utility methods for checking truncation
 */
public final class TruncationChecks {

    public static void checkTruncated(long lengthComputed, long actualLength) throws EOFException {
        // Throws on every call, whatever the two values are.
        throw new EOFException(
            "DEF length "
                + lengthComputed
                + " object truncated by "
                + actualLength);
    }


}
