/*
 * Static helpers that parse fixed-width decimal or hex digit runs from a CharSequence by packing
 * four chars into one long, one per 16-bit lane, then checking and converting all lanes at once. A
 * plain loop parser and big-endian int read and write on byte arrays sit alongside them. The lane
 * parsers return -1 instead of throwing when a lane fails the check.
 */
package unnamed;

public class DigitParser {

    /**
     * Packs chars with the first one highest, so combineLongs turns 8 hex digits into a 32-bit
     * value; for example "0000001f" gives 0x1f.
     */
    public static long parseLong8(CharSequence charSequence, int startIndex) {
        return combineLongs(
                (long) charSequence.charAt(startIndex) << 48 | (long) charSequence.charAt(startIndex + 1) << 32 | (long) charSequence.charAt(startIndex + 2) << 16 | charSequence.charAt(startIndex + 3),
                (long) charSequence.charAt(startIndex + 4) << 48 | (long) charSequence.charAt(startIndex + 5) << 32 | (long) charSequence.charAt(startIndex + 6) << 16 | charSequence.charAt(startIndex + 7)
        );
    }

    /**
     * Reads all eight chars with no early exit, so the caller must make sure eight chars exist
     * from startIndex.
     */
    public static boolean isAllZero(CharSequence charSequence, int startIndex) {
        boolean ok = true;
        for (int i = 0; i < 8; i++) {
            ok &= (('0' == charSequence.charAt(i + startIndex)));
        }
        return ok;
    }

    public static long combineLongs(long number1, long number2) {
        return parseSwar8(number1) << 16 | parseSwar8(number2);
    }

    public static int parse4Digits(CharSequence str, int startIndex) {
        return parseSwar4(str.charAt(startIndex) | (long) str.charAt(startIndex + 1) << 16 | (long) str.charAt(startIndex + 2) << 32 | (long) str.charAt(startIndex + 3) << 48);
    }

    // four chars in 16-bit lanes, first char lowest; -1 if any lane is not a digit
    public static int parseSwar4(long chars) {
        // Subtracting '0' gives each digit value, and a lane below '0' borrows and sets bits above
        // 0x7f; adding 0x46 pushes any lane above '9' past 0x7f. One mask test therefore checks
        // all four lanes.
        long val = chars - 0x0030_0030_0030_0030L;
        long vTest = chars + 0x0046_0046_0046_0046L;
        boolean allDigits = (((vTest | val) & ~0x007f_007f_007f_007fL) == 0);

        if (!allDigits) {
            return -1;
        }

        // The multiplier holds 1, 10, 100 and 1000 in its lanes, so the top lane sums
        // first*1000+second*100+third*10+fourth; for "1234" that is 1234.
        return (int) (val * 0x03e8_0064_000a_0001L >>> 48);
    }

    public static int readInt(byte[] buf, int position) {
        return (buf[position] & 0xff) << 24 |
                (buf[position + 1] & 0xff) << 16 |
                (buf[position + 2] & 0xff) << 8 |
                (buf[position + 3] & 0xff);
    }

    // four chars in 16-bit lanes, first char highest, read as hex digits; -1 if the check fails
    public static long parseSwar8(long chars) {
        final long v = chars - 0x0030_0030_0030_0030L;
        // Bit 15 of a lane is set where the char is above '9'; those lanes later lose a further
        // 0x27, so 'a' becomes 10.
        final long highBits = (chars + 0x7fc6_7fc6_7fc6_7fc6L) & 0x8000_8000_8000_8000L;
        if (highBits != ((chars + 0x7f9f_7f9f_7f9f_7f9fL) & 0x8000_8000_8000_8000L & ((0x7fff_7fff_7fff_7fffL ^ v) + 0x0037_0037_0037_0037L))) {
            return -1;
        }
        final long msb = (highBits >>> 15) * 0xffff;
        final long v4 = (~msb & v) | (v - (msb & 0x0027_0027_0027_0027L));
        // Two shift-or steps pull the four low nibbles together with the first char highest, so
        // "1a2f" becomes 0x1a2f.
        final long v5 = v4 | v4 >>> 12;
        return (v5 | v5 >>> 24) & 0xffff;
    }

    public static double multiplyAdd(double a, double b, double c) {
        return a * b + c;
    }

    public static int parse8Digits(CharSequence str, int startIndex) {
        return parse8(
                str.charAt(startIndex) | (long) str.charAt(startIndex + 1) << 16 | (long) str.charAt(startIndex + 2) << 32 | (long) str.charAt(startIndex + 3) << 48,
                str.charAt(startIndex + 4) | (long) str.charAt(startIndex + 5) << 16 | (long) str.charAt(startIndex + 6) << 32 | (long) str.charAt(startIndex + 7) << 48
        );
    }

    public static boolean isDigit(char ch) {
        // Below '0' the char subtraction wraps to a large unsigned value, so one comparison covers
        // both bounds.
        return (char) (ch - '0') < 10;
    }

    public static int parseDigits(CharSequence str, int startIndex, int endIndex) {
        boolean allDigits = true;
        int i = startIndex;
        int result = 0;
        // Parsing continues past a non-digit and -1 is reported only at the end; an empty range
        // gives 0.
        while (i < endIndex) {
            char ch = str.charAt(i);
            allDigits &= (isDigit(ch));
            result = result * 10 + ch - '0';
            i++;
        }
        return allDigits ? result : -1;
    }

    public static int parse8(long chars1, long chars2) {
        long v1 = chars1 - 0x0030_0030_0030_0030L;
        long v2 = chars2 - 0x0030_0030_0030_0030L;
        long vPlus1 = chars1 + 0x0046_0046_0046_0046L;
        long vPlus2 = chars2 + 0x0046_0046_0046_0046L;
        boolean allDigits = (((vPlus1 | v1 | (vPlus2 | v2)) & ~0x007f_007f_007f_007fL) == 0);

        if (!allDigits) {
            return -1;
        }

        long r1 = (v1 * 0x03e8_0064_000a_0001L) >>> 48;
        long r2 = (v2 * 0x03e8_0064_000a_0001L) >>> 48;
        // The first group supplies the high four digits, so "12345678" gives 1234*10000+5678.
        return (int) r1 * 10000 + (int) r2;
    }

    public static void writeInt(byte[] buf, int position, int value) {
        buf[position] = (byte) (value >>> 24);
        buf[position + 1] = (byte) (value >>> 16);
        buf[position + 2] = (byte) (value >>> 8);
        buf[position + 3] = (byte) value;
    }

    public static boolean isEightDigits(CharSequence charSequence, int startIndex) {
        boolean ok = true;
        for (int i = 0; i < 8; i++) {
            final char c = charSequence.charAt(i + startIndex);
            ok &= isDigit(c);
        }
        return ok;
    }

}
