/*
 * String helpers for paths that use '/' or '\' separators: they take the file name, split off the
 * extension and base name, join parts with a delimiter and test whether two paths overlap as
 * prefixes. getFileName hands backslash paths to getWindowsFileName, and getExtension and
 * getNameWithoutExtension build on getFileName. getFileName and getExtension return null instead
 * of an empty string.
 */
package unnamed;

import kotlin.text.StringsKt;

import java.util.Locale;

public final class PathUtilsKt2 {
    /**
     * Default-argument form: bit 0 of mask forces useFileName to true, and marker is ignored.
     */
    public static String getExtension(String path, boolean useFileName, int mask, Object marker) {
        if ((mask & 1) != 0) {
            useFileName = true;
        }

        return getExtension(path, useFileName);
    }

    /**
     * Scans backwards from the end for the last separator and skips a single trailing '/'. For
     * example, a/b/ and a/b give b, abc/ gives abc, / gives /, a// gives null and an empty path
     * gives null.
     */
    public static final String getFileName(String path) {
        path.getClass();
        int length = path.length();
        if (length <= 0) {
            return null;
        } else {
            int lastIndex = length - 1;
            int last = length;

            for (int index = lastIndex; 0 <= index; --index) {
                // A backslash met before any non-trailing '/' in the backwards scan hands the
                // whole path to getWindowsFileName.
                if (path.charAt(index) == '\\') {
                    return getWindowsFileName(path);
                }

                if (path.charAt(index) == '/') {
                    if (index != lastIndex) {
                        String fileName = path.substring(index + 1, last);
                        return fileName.length() == 0 ? null : fileName;
                    }

                    // skip a single trailing slash
                    last = lastIndex;
                }
            }

            // Reached only when there is no non-trailing '/'. A longer path with a trailing slash
            // loses that slash, and anything else is returned whole.
            if (last == lastIndex && length != 1) {
                String trimmed = path.substring(0, last);
                return trimmed.length() == 0 ? null : trimmed;
            } else {
                return path;
            }
        }
    }

    /**
     * With delimiter / and suffix .txt, joining a and /b gives a/b.txt. A null or empty delimiter
     * means plain concatenation, and the suffix is then ignored.
     */
    public static final String joinPath(String path, String other, String delimiter, String suffix) {
        path.getClass();
        other.getClass();
        if (delimiter != null && delimiter.length() != 0) {
            String joined = path;
            if (!StringsKt.endsWith(path, delimiter, false)) {
                joined = path + delimiter;
            }

            // Only one leading delimiter is removed from other.
            String remainder = StringsKt.removePrefix(other, delimiter);
            if (remainder.length() > 0) {
                joined = joined + remainder;
            }

            if (suffix != null && suffix.length() != 0) {
                if (!StringsKt.endsWith(joined, suffix, false)) {
                    joined = joined + suffix;
                }
            }

            return joined;
        } else {
            return path + other;
        }
    }

    /**
     * For example, dir\file.txt gives file.txt and dir\sub\ gives sub. A path ending in colon and
     * backslash with no backslash before the colon, such as C:\, is returned unchanged.
     */
    public static final String getWindowsFileName(String path) {
        String source;
        if (path.length() - 2 >= 1 && path.charAt(path.length() - 2) == ':' && path.charAt(path.length() - 1) == '\\') {
            int driveIndex = path.length() - 2;
            source = path;
            if (StringsKt.lastIndexOf(path, '\\', driveIndex, false) < 0) {
                return path;
            }
        } else {
            source = path;
        }

        // Only one trailing backslash is removed, so dir\\ keeps one, which leaves an empty name
        // that is returned as null.
        String trimmed = path.length() - 1 >= 0 && path.charAt(path.length() - 1) == '\\'
                        ? path.substring(0, path.length() - 1)
                        : source;
        String fileName = StringsKt.substringAfterLast(trimmed, "\\", trimmed);
        if (fileName != null) {
            if (fileName.length() == 0) {
                return null;
            }
            return fileName;
        }
        return null;
    }

    /**
     * Appending the delimiter first keeps /a/b from matching /a/bc, because /a/b/ and /a/bc/ are
     * not prefixes of each other, while /a/ and /a/b/ do overlap. An empty path on either side
     * counts as overlapping.
     */
    public static final boolean pathsOverlap(String path, String other, String delimiter) {
        path.getClass();
        other.getClass();
        if (path.length() != 0 && other.length() != 0) {
            if (delimiter != null && delimiter.length() != 0) {
                if (!StringsKt.endsWith(path, delimiter, false)) {
                    path = path + delimiter;
                }

                if (!StringsKt.endsWith(other, delimiter, false)) {
                    other = other + delimiter;
                }
            }

            return StringsKt.startsWith(path, other, false) || StringsKt.startsWith(other, path, false);
        } else {
            return true;
        }
    }

    public static final String getNameWithoutExtension(String path) {
        path.getClass();
        String fileName = getFileName(path);
        if (fileName == null) {
            return null;
        } else {
            String extension = getExtension(fileName, false);
            // The extension starts at the first dot, so archive.tar.gz gives archive and .bashrc
            // gives an empty string.
            return extension == null ? fileName : fileName.substring(0, fileName.length() - extension.length() - 1);
        }
    }

    public static final String getExtension(String path, boolean useFileName) {
        path.getClass();
        if (path.length() == 0) {
            return null;
        } else {
            String name;
            // Without useFileName, or when no file name can be taken, the whole path is searched,
            // so dir.v2/file gives the extension v2/file.
            if (!useFileName || (name = getFileName(path)) == null) {
                name = path;
            }

            int dotIndex = StringsKt.indexOf(name, '.', 0, false);
            if (dotIndex < 0) {
                return null;
            } else {
                String fileExtension = name.substring(dotIndex + 1);
                if (fileExtension.length() == 0) {
                    fileExtension = null;
                }

                if (fileExtension != null) {
                    // Lowercasing with Locale.ROOT makes the result independent of the device
                    // locale. A name that ends in a dot yields null.
                    String lowerCased = fileExtension.toLowerCase(Locale.ROOT);
                    lowerCased.getClass();
                    return lowerCased;
                }

                return null;
            }
        }
    }

}
