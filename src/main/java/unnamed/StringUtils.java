/*
 * String helpers that accept null. join hands a collection's iterator to joinIterator, which
 * concatenates the elements with a separator. The other helpers test for empty or blank strings or
 * trim them, and pass null through.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;

public class StringUtils {


    /**
     * A null collection gives null rather than an empty string.
     */
    public static String join(Collection collection, String separator) {
        if (collection == null) {
            return null;
        }
        return joinIterator(collection.iterator(), separator);
    }

    /**
     * null gives null, an empty iterator gives "", and a single element gives its
     * string form ("" for null).
     */
    public static String joinIterator(Iterator iterator, String separator) {
        if (iterator == null) {
            return null;
        } else if (!iterator.hasNext()) {
            return "";
        } else {
            Object first = iterator.next();
            if (!iterator.hasNext()) {
                return first == null ? "" : first.toString();
            } else {
                // With two or more elements, a null element adds nothing but its separators still
                // appear, so [a, null, b] joined with "," gives "a,,b"; a null separator joins
                // with nothing between.
                StringBuffer buf = new StringBuffer(256);
                if (first != null) {
                    buf.append(first);
                }

                while(iterator.hasNext()) {
                    if (separator != null) {
                        buf.append(separator);
                    }

                    Object result = iterator.next();
                    if (result != null) {
                        buf.append(result);
                    }
                }

                return buf.toString();
            }
        }
    }

    public static boolean isBlank(String str) {
        int strLen;
        // null and "" count as blank; otherwise blank means every character passes
        // Character.isWhitespace, so "  " is blank and " a" is not.
        if (str != null && (strLen = str.length()) != 0) {
            for(int i = 0; i < strLen; ++i) {
                if (!Character.isWhitespace(str.charAt(i))) {
                    return false;
                }
            }

            return true;
        } else {
            return true;
        }
    }

    public static String trim(String str) {
        return str == null ? null : str.trim();
    }

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * Trimming first means "  " becomes null, while " a " becomes "a".
     */
    public static String trimToNull(String str) {
        String ts = trim(str);
        return isEmpty(ts) ? null : ts;
    }

    public static boolean isNotBlank(String str) {
        return !isBlank(str);
    }
}
