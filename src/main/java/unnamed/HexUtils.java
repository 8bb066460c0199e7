/*
 * Renders bytes as lowercase two-digit hex, each followed by a space. Bytes 0x0A and 0xFF give "0a
 * ff ", with the trailing space kept.
 */
package unnamed;

public class HexUtils {

    public static String toHex(byte [] hash) {
        return HexUtils.toHexRange(hash, 0, hash.length);
    }

    /**
     * Start is inclusive and stop exclusive; start equal to stop gives an empty string. Negative
     * bytes print unsigned, for example -1 gives "ff".
     */
    public static String toHexRange(byte [] hash, int start, int stop) {
        StringBuilder sb = new StringBuilder();
        for (int i = start; i < stop; i ++) {
            sb.append(String.format("%02x ", hash[i]));
        }
        return sb.toString();
    }
}
