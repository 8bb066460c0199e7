/*
 * Maps a four-byte code to a separator by comparing contents. codeE and codeD give ":", and any
 * other array, null included, gives "!". codeF has the same bytes as codeE and so also yields ":".
 */
package unnamed;

import java.util.Arrays;

public class SeparatorCodes {
    public static final byte[] codeA = {'0', '1', '5', 0};
    public static final byte[] codeB = {'0', '1', '0', 0};
    public static final byte[] codeC = {'0', '0', '9', 0};
    public static final byte[] codeD = {'0', '0', '5', 0};
    public static final byte[] codeE = {'0', '0', '1', 0};
    public static final byte[] codeF = {'0', '0', '1', 0};
    public static final byte[] codeG = {'0', '0', '2', 0};

    public static String separatorFor(byte[] codeForWriter) {
        if (Arrays.equals(codeForWriter, codeE)) {
            return ":";
        } else if (Arrays.equals(codeForWriter, codeD)) {
            return ":";
        }
        return "!";
    }
}
