/*
 * Static helpers that split and join on a single character, test for non-blank text, and build
 * zero-terminated UTF-8 byte arrays.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class StringUtils2 {
    public static List<String> split(String str, char separator) {
        List<String> res = new ArrayList();
        int start = 0;
        // Each separator closes the current piece, so "a,,b" with ',' gives "a", "", "b". A
        // trailing separator adds a final empty piece, and an empty string gives one empty piece.
        for (int pos = str.indexOf(separator, start); pos != -1; pos = str.indexOf(separator, start)) {
            res.add(str.substring(start, pos));
            start = pos + 1;
        }
        res.add(str.substring(start));
        return res;
    }
    public static boolean isNotBlank(String str) {
        // trim drops leading and trailing characters up to and including space, so a string of
        // only such characters counts as blank.
        return str != null && !str.trim().isEmpty();
    }
    public static String join(List<String> list, char separator) {
        StringBuilder sb = new StringBuilder();
        // The separator goes only between items, so an empty list yields an empty string.
        for (int i = 0; i < list.size(); i++) {
            if (i > 0) {
                sb.append(separator);
            }
            sb.append(list.get(i));
        }
        return sb.toString();
    }

    /**
     * The array is one byte longer than the UTF-8 bytes, and the last byte stays zero as the
     * terminator.
     */
    public static byte[] toNullTerminatedBytes(String str) {
        byte[] bytes = str.getBytes(Charsets.UTF_8);
        byte[] res = new byte[bytes.length + 1];
        System.arraycopy(bytes, 0, res, 0, bytes.length);
        return res;
    }
}
