package unnamed;

import java.util.Locale;
import kotlin.text.StringsKt;

public final class PathUtils2 {

    /**
     * Bit 0 of i set means the caller omitted z, so it takes the default true; otherwise the
     * passed z is kept.
     */
    public static String getExtension$default(String str, boolean z, int i, Object obj) {
        if ((i & 1) != 0) {
            z = true;
        }
        return getExtension(str, z);
    }

    /**
     * Returns the lower-cased text after the first dot, or null for an empty string, no dot, or a
     * trailing dot. With isWindows false the whole string is searched, so a dot in a directory
     * name counts.
     */
    public static final String getExtension(String str, boolean isWindows) {
        if (str.length() == 0) {
            return null;
        }
        String name;
        if (!isWindows || (name = getFileName(str)) == null) {
            name = str;
        }
        // Searches from index 0, so "Report.TAR.GZ" yields "tar.gz", not "gz".
        int indexOf$default = StringsKt.indexOf(name, '.', 0, false);
        if (indexOf$default < 0) {
            return null;
        }
        String substring = name.substring(indexOf$default + 1);
        // A trailing dot, as in "name.", gives null rather than an empty extension.
        String str2 = substring.length() == 0 ? null : substring;
        if (str2 != null) {
            String lowerCase = str2.toLowerCase(Locale.ROOT);
            return lowerCase;
        }
        return null;
    }

    /**
     * Returns the last '/'-separated segment, ignoring one trailing slash: "a/b/" gives "b". A
     * backslash met before any interior '/' while scanning from the end hands the whole string to
     * getLastSegment. "a//" gives null, and a lone "/" is returned as is.
     */
    public static final String getFileName(String str) {
        int length = str.length();
        if (length <= 0) {
            return null;
        }
        int length2 = str.length() - 1;
        int length3 = str.length();
        for (int length4 = str.length() - 1; -1 < length4; length4--) {
            if (str.charAt(length4) == '\\') {
                return getLastSegment(str);
            }
            if (str.charAt(length4) == '/') {
                if (length4 != length2) {
                    String substring = str.substring(length4 + 1, length3);
                    return substring.length() == 0 ? null : substring;
                }
                length3 = length2;
            }
        }
        // No interior separator was found. Drop the single trailing '/' ("abc/" gives "abc"), but
        // a one-character input is kept unchanged.
        if (length3 == length2 && length != 1) {
            str = str.substring(0, length3);
            if (str.length() == 0) {
                return null;
            }
        }
        return str;
    }

    public static final String getLastSegment(String str) {
        if (str.length() - 2 >= 1 && str.charAt(str.length() - 2) == ':' && str.charAt(str.length() - 1) == '\\' && StringsKt.lastIndexOf(str, '\\', str.length() - 2, false) < 0) {
            return str;
        }
        // One trailing backslash is dropped first, so "dir\sub\" yields "sub".
        String str2 = str.length() - 1 >= 0 && str.charAt(str.length() - 1) == '\\' ? StringsKt.take(str, str.length() - 1) : str;
        String result = null;
        String substringAfterLast$default = StringsKt.substringAfterLast(str2, "\\", str2);
        if (substringAfterLast$default != null) {
            // An empty last segment is reported as null.
            result = substringAfterLast$default.length() == 0 ? null : substringAfterLast$default;
        }
        return result;
    }

    /**
     * File name without its extension and the dot: "a/Report.tar.gz" gives 13 - 6 - 1 = 6
     * characters, "Report". Only the extension's length is used, so the name keeps its case.
     */
    public static final String getBaseName(String str) {
        String fileName = getFileName(str);
        if (fileName == null) {
            return null;
        }
        String extension = getExtension(fileName, false);
        if (extension == null) {
            return fileName;
        }
        return StringsKt.take(fileName, (fileName.length() - extension.length()) - 1);
    }

    /**
     * An empty path overlaps everything. Appending the separator keeps "/a/b" from matching
     * "/a/bc", because "/a/b/" is not a prefix of "/a/bc/".
     */
    public static final boolean pathsOverlap(String str, String str2, String str3) {
        if (str.length() == 0 || str2.length() == 0) {
            return true;
        }
        if (str3 != null && str3.length() != 0) {
            if (!StringsKt.endsWith(str, str3, false)) {
                str = str + str3;
            }
            if (!StringsKt.endsWith(str2, str3, false)) {
                str2 = str2 + str3;
            }
        }
        return StringsKt.startsWith(str, str2, false) || StringsKt.startsWith(str2, str, false);
    }

    /**
     * With no separator the parts are simply concatenated. Otherwise exactly one separator joins
     * them: ("a", "/b", "/", null) gives "a/b". A non-empty str4 is appended only if the result
     * doesn't already end with it.
     */
    public static final String joinPath(String str, String str2, String str3, String str4) {
        if (str3 == null || str3.length() == 0) {
            return str + str2;
        }
        if (!StringsKt.endsWith(str, str3, false)) {
            str = str + str3;
        }
        String removePrefix = StringsKt.removePrefix(str2, str3);
        if (removePrefix.length() > 0) {
            str = str + removePrefix;
        }
        if (str4 == null || str4.length() == 0) {
            return str;
        }
        return StringsKt.endsWith(str, str4, false) ? str : str + str4;
    }
}
