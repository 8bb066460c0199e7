package unnamed;

/**
 * A number of very useful utilities related to bytes and to hex strings.
 */
public class HexUtil {

    public static final char[] HEX_DIGITS = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };

    /**
     * Converts to a hex string - i.e. "616263" for new byte[] {0x61, 0x62, 0x63}.
     *
     * @param value some value
     * @return the hex-string representation of that value
     */

    public static String toHexRange(byte[] value, int offset, int length) {
        StringBuilder hexString = new StringBuilder();

        for (int i = 0; i < length; i++) {
            int intValue = value[i + offset];

            char digit1 = HEX_DIGITS[(intValue >> 4) & 0xf];
            char digit2 = HEX_DIGITS[intValue & 0xf];

            hexString.append(digit1);
            hexString.append(digit2);
        }
        return hexString.toString();
    }

    /**
     * Converts to a hex string - i.e. "61 62 63" for new byte[] {0x61, 0x62, 0x63}.
     *
     * @param value some value
     * @return the spaced hex-string representation of that value
     */
    public static String toHex(byte[] value) {
        return toSpacedHex(value, 0, value.length);
    }

    /**
     * Converts to a spaced hex string - i.e. "61 62 63" for new byte[] {0x61, 0x62, 0x63}.
     *
     * @param value some value
     * @return the spaced hex-string representation of that value
     */
    public static String toSpacedHex(byte[] value, int offset, int length) {
        StringBuilder hexString = new StringBuilder();

        for (int i = 0; i < length; i++) {
            int intValue = value[i + offset];

            if (hexString.length() > 0) {
                hexString.append(' ');
            }
            char digit1 = HEX_DIGITS[(intValue >> 4) & 0xf];
            char digit2 = HEX_DIGITS[intValue & 0xf];
            hexString.append(digit1);
            hexString.append(digit2);

        }
        return hexString.toString();
    }

    /**
     * Converts to a hex string - i.e. "616263" for new byte[] {0x61, 0x62, 0x63}.
     *
     * @param value some value
     * @return the hex-string representation of that value
     */
    public static String toHexCompact(byte[] value) {
        return toHexRange(value, 0, value.length);
    }
}
