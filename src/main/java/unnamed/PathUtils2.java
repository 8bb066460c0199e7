/*
 * String helpers for file paths: file name, extension and base name extraction, a nesting test and
 * path joining. getFileName scans from the end of the path. It hands paths whose last separator is
 * a backslash to getLastSegment and strips one trailing slash from slash-separated ones.
 * getExtension and getBaseName build on getFileName, and results that would be empty come back as
 * null.
 */
package unnamed;

import java.util.Locale;
import kotlin.text.StringsKt;

public final class PathUtils2 {

    /**
     * Bit 0 of mask set means the caller omitted isWindows, so it takes the default true; otherwise the
     * passed isWindows is kept.
     */
    public static String getExtension$default(String path, boolean isWindows, int mask, Object obj) {
        if ((mask & 1) != 0) {
            isWindows = true;
        }
        return getExtension(path, isWindows);
    }

    public static final String getExtension(String path, boolean isWindows) {
        if (path.length() == 0) {
            return null;
        }
        String name;
        // With isWindows false the whole path is searched, so "dir.v2/file" yields "v2/file"; with
        // true the file name is used, or the path if that is null.
        if (!isWindows || (name = getFileName(path)) == null) {
            name = path;
        }
        // The first dot starts the extension, so "a.tar.gz" gives "tar.gz" and "note." gives null;
        // the result is lowercased, "PHOTO.JPG" giving "jpg".
        int dotIndex = StringsKt.indexOf(name, '.', 0, false);
        if (dotIndex < 0) {
            return null;
        }
        String afterDot = name.substring(dotIndex + 1);
        String extension = afterDot.length() == 0 ? null : afterDot;
        if (extension != null) {
            return extension.toLowerCase(Locale.ROOT);
        }
        return null;
    }

    public static final String getFileName(String path) {
        int length = path.length();
        if (length <= 0) {
            return null;
        }
        int lastIndex = path.length() - 1;
        int end = path.length();
        // A slash before the last character returns what follows it, e.g. "a/b/" gives "b"; a
        // backslash met first sends the whole path to getLastSegment.
        for (int i = path.length() - 1; -1 < i; i--) {
            if (path.charAt(i) == '\\') {
                return getLastSegment(path);
            }
            if (path.charAt(i) == '/') {
                if (i != lastIndex) {
                    String segment = path.substring(i + 1, end);
                    return segment.length() == 0 ? null : segment;
                }
                end = lastIndex;
            }
        }
        // Reached with no inner slash: one trailing slash is stripped ("dir/" gives "dir"), while
        // a lone "/" is returned as is.
        if (end == lastIndex && length != 1) {
            path = path.substring(0, end);
            if (path.length() == 0) {
                return null;
            }
        }
        return path;
    }

    public static final String getLastSegment(String path) {
        // A drive root such as "C:\", whose only backslash is the last character, is returned
        // unchanged.
        if (path.length() - 2 >= 1 && path.charAt(path.length() - 2) == ':' && path.charAt(path.length() - 1) == '\\' && StringsKt.lastIndexOf(path, '\\', path.length() - 2, false) < 0) {
            return path;
        }
        // One trailing backslash is dropped before taking the text after the last backslash, so
        // "C:\dir\" gives "dir"; without a backslash the whole string is kept.
        String trimmed = path.length() - 1 >= 0 && path.charAt(path.length() - 1) == '\\' ? StringsKt.take(path, path.length() - 1) : path;
        String result = null;
        String lastSegment = StringsKt.substringAfterLast(trimmed, "\\", trimmed);
        if (lastSegment != null) {
            result = lastSegment.length() == 0 ? null : lastSegment;
        }
        return result;
    }

    public static final String getBaseName(String path) {
        String fileName = getFileName(path);
        if (fileName == null) {
            return null;
        }
        String extension = getExtension(fileName, false);
        if (extension == null) {
            return fileName;
        }
        // Removes the extension and its dot: "Report.PDF" has extension "pdf", so take(10 - 3 - 1)
        // gives "Report"; "a.tar.gz" gives "a".
        return StringsKt.take(fileName, (fileName.length() - extension.length()) - 1);
    }

    public static final boolean pathsOverlap(String first, String second, String separator) {
        // An empty path counts as overlapping any path.
        if (first.length() == 0 || second.length() == 0) {
            return true;
        }
        // Appending the separator stops false prefix matches: "/data/" and "/database/" don't
        // overlap, while "/data" and "/data/x" do.
        if (separator != null && separator.length() != 0) {
            if (!StringsKt.endsWith(first, separator, false)) {
                first = first + separator;
            }
            if (!StringsKt.endsWith(second, separator, false)) {
                second = second + separator;
            }
        }
        return StringsKt.startsWith(first, second, false) || StringsKt.startsWith(second, first, false);
    }

    /**
     * With no separator the parts are simply concatenated. Otherwise exactly one separator joins
     * them: ("a", "/b", "/", null) gives "a/b". A non-empty suffix is appended only if the result
     * doesn't already end with it.
     */
    public static final String joinPath(String base, String child, String separator, String suffix) {
        if (separator == null || separator.length() == 0) {
            return base + child;
        }
        if (!StringsKt.endsWith(base, separator, false)) {
            base = base + separator;
        }
        String trimmedChild = StringsKt.removePrefix(child, separator);
        // A child that is only the separator adds nothing, so ("a", "/", "/", null) gives "a/".
        if (trimmedChild.length() > 0) {
            base = base + trimmedChild;
        }
        if (suffix == null || suffix.length() == 0) {
            return base;
        }
        return StringsKt.endsWith(base, suffix, false) ? base : base + suffix;
    }
}
