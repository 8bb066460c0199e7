/*
 * Parses, normalizes and inspects file-system paths stored as UTF-8 byte strings, supporting both
 * slash and backslash separators, Windows drive letters and UNC roots. parsePath writes a string
 * into a buffer, and buildPath consumes that buffer. buildPath copies any root, splits the rest at
 * either separator, drops empty and "." segments, resolves ".." and rejoins the segments with one
 * separator. resolve joins a relative child onto a parent and runs the result through buildPath
 * again. The shared ByteString constants are built once in the static initializer.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class Paths {

    public static final ByteString BACKSLASH;
    public static final ByteString DOT;
    public static final ByteString DOT_DOT;
    public static final ByteString SLASH;
    /**
     * Holds both separators, so indexOfElement finds whichever of '/' or '\' comes first.
     */
    public static final ByteString ALT_SEPARATORS;


    static {
        ByteString.Companion companion = ByteString.Companion;
        SLASH = companion.encodeUtf8("/");
        BACKSLASH = companion.encodeUtf8("\\");
        ALT_SEPARATORS = companion.encodeUtf8("/\\");
        DOT = companion.encodeUtf8(".");
        DOT_DOT = companion.encodeUtf8("..");
    }

    /**
     * Returns the length of the root, or -1 for a relative path. A root can be '/', '\', a UNC
     * prefix, or a drive such as "C:\".
     */
    public static final int getRootLength(LocalFile repr) {
        return getWindowsRootLength(repr);
    }

    /**
     * Returns an index rather than a length: the position of the last separator, or -1 when the
     * path has none.
     */
    public static final int getNonRootLength(LocalFile repr) {
        return getLastSegmentIndex(repr);
    }

    public static final ByteString separatorFromString(String separator) {
        return separatorFromString2(separator);
    }

    public static final ByteString getSlash() {
        return SLASH;
    }

    public static final ByteString getBackslash() {
        return BACKSLASH;
    }

    public static final ByteString getDot() {
        return DOT;
    }

    public static final ByteString getDotDot() {
        return DOT_DOT;
    }

    /**
     * Same as getVolumeRootSeparator, so the result is null when the path contains no separator.
     */
    public static final ByteString getSeparator(LocalFile repr) {
        return getVolumeRootSeparator(repr);
    }

    /**
     * Counts the leading bytes that form the root, returning -1 for an empty or relative path. For
     * example, "/a" gives 1, "\\server\share" gives 8 (the backslash after "server"), "\\server"
     * gives 8 (its whole length), and "C:\x" gives 3.
     */
    public static final int getWindowsRootLength(LocalFile localFile) {
        if (localFile.getBytes().size() == 0) {
            return -1;
        }
        // A leading '/' (byte 47) is always a one-byte root, even when a second slash follows, so
        // "//srv" gives 1.
        if (localFile.getBytes().getByte(0) == 47) {
            return 1;
        }
        if (localFile.getBytes().getByte(0) == 92) {
            // UNC path: the root runs up to the next backslash
            if (localFile.getBytes().size() > 2 && localFile.getBytes().getByte(1) == 92) {
                int index = localFile.getBytes().indexOf(Paths.BACKSLASH, 2);
                return index == -1 ? localFile.getBytes().size() : index;
            }
            // A single leading backslash, or a bare "\\" with nothing after it, is a one-byte
            // root.
            return 1;
        } else if (localFile.getBytes().size() > 2 && localFile.getBytes().getByte(1) == 58 && localFile.getBytes().getByte(2) == 92) {
            char c = (char) localFile.getBytes().getByte(0);
            if ('a' <= c && 'z' >= c) {
                return 3;
            }
            // A non-letter before ":\", as in "1:\", gives -1.
            return ('A' <= c && 'Z' >= c) ? 3 : -1;
        } else {
            return -1;
        }
    }


    public static final int getLastSegmentIndex(LocalFile localFile) {
        int index = ByteString.lastIndexOfWithDefaults(localFile.getBytes(), SLASH, 0, 2, null);
        // Backslashes are searched only when the path has no slash at all, so "a/b\c" gives 1, not
        // 3.
        return index != -1 ? index : ByteString.lastIndexOfWithDefaults(localFile.getBytes(), BACKSLASH, 0, 2, null);
    }


    /**
     * Only a backslash style counts. The buffer must start with a letter followed by ':', as in
     * "C:" or "c:\x", and the third byte is not checked. The buffer is only inspected, not
     * consumed.
     */
    public static final boolean isWindowsDrivePath(Buffer3 buffer, ByteString separator) {
        char c;
        if (Intrinsics.areEqual(separator, BACKSLASH) && buffer.size() >= 2) {
            if (buffer.getByte(1L) == 58 && (('a' <= (c = (char) buffer.getByte(0L)) && 'z' >= c) || ('A' <= c && 'Z' >= c))) {
                return true;
            }
        }
        return false;
    }

    public static final LocalFile buildPath(Buffer3 source, boolean normalize) {
        boolean isUnc;
        boolean isAbsolute;
        ByteString driveSeparator;
        Buffer3 result = new Buffer3();
        ByteString separator = null;
        int index = 0;
        int leadingSlashes = 0;
        // Consume leading separators, remembering the first one seen
        while (true) {
            if (!source.rangeEquals(0L, Paths.SLASH)) {
                if (!source.rangeEquals(0L, Paths.BACKSLASH)) {
                    break;
                }
            }
            // readByte consumes the separator, so the loop ends at the first byte that is not a
            // separator.
            byte readByte = source.readByte();
            // Only the first leading separator sets the style, so "/\a" keeps '/' and becomes
            // "/a".
            if (separator == null) {
                separator = separatorFromByte(readByte);
            }
            leadingSlashes++;
        }
        // Two or more leading backslashes mark a UNC path, which is written back as exactly two.
        // Runs of slashes collapse to one, so "///a" becomes "/a".
        if (leadingSlashes >= 2 && Intrinsics.areEqual(separator, BACKSLASH)) {
            isUnc = true;
        } else {
            isUnc = false;
        }
        if (isUnc) {
            result.write(separator);
            result.write(separator);
        } else if (leadingSlashes > 0) {
            result.write(separator);
        } else {
            // With no leading separator, the first separator anywhere in the input sets the style.
            // When there is none, the platform's LocalFile.DIRECTORY_SEPARATOR is used.
            long separatorIndex = source.indexOfElement(Paths.ALT_SEPARATORS);
            if (separator == null) {
                if (separatorIndex == -1) {
                    driveSeparator = separatorFromString2(LocalFile.DIRECTORY_SEPARATOR);
                } else {
                    driveSeparator = separatorFromByte(source.getByte(separatorIndex));
                }
                separator = driveSeparator;
            }
            // A drive prefix is moved from source into result as the root. Three bytes are moved
            // when the separator sits right after the colon ("C:\x" moves "C:\"), otherwise only
            // "C:", so "C:a\b" keeps a relative tail.
            if (isWindowsDrivePath(source, separator)) {
                if (separatorIndex == 2) {
                    result.write(source, 3L);
                } else {
                    result.write(source, 2L);
                }
            }
            Unit unit = Unit.INSTANCE;
        }
        // Any root written so far makes the path absolute, which changes how ".." is handled
        // below.
        if (result.size() > 0) {
            isAbsolute = true;
        } else {
            isAbsolute = false;
        }
        List segments = new ArrayList();
        while (!source.exhausted()) {
            long separatorIndex = source.indexOfElement(Paths.ALT_SEPARATORS);
            ByteString segment;
            if (separatorIndex == -1) {
                segment = source.readByteString();
            } else {
                segment = source.readByteString(separatorIndex);
                // Consuming the separator itself starts the next segment after it. Doubled
                // separators therefore yield empty segments, which are dropped below.
                source.readByte();
            }
            if (Intrinsics.areEqual(segment, DOT_DOT)) {
                // A ".." directly under a root is always dropped, even without normalize, so
                // "/../a" becomes "/a".
                if (isAbsolute && segments.isEmpty()) {
                    continue;
                }
                // With normalize, ".." removes the previous segment when the path is absolute or
                // when that segment is a real name; otherwise ".." is kept. So "a/.." becomes "."
                // and "../../a" stays as it is.
                if (normalize && (isAbsolute || !segments.isEmpty() && !Intrinsics.areEqual(CollectionUtils4.last(segments), DOT_DOT))) {
                    // Keep the UNC server name
                    if (isUnc && segments.size() == 1) {
                        continue;
                    }
                    MutableLists.removeLast(segments);
                    continue;
                }
                segments.add(segment);
                continue;
            }
            // "." and empty segments, such as those from "a//b" or a trailing separator, are never
            // kept.
            if (!Intrinsics.areEqual(segment, DOT) && !Intrinsics.areEqual(segment, ByteString.EMPTY)) {
                segments.add(segment);
            }
        }
        int size = segments.size();
        // Any root already ends with its separator or is a bare drive, so only later segments get
        // a separator before them. Mixed input such as "a\b/c" comes out as "a\b\c".
        for (; index < size; index++) {
            if (index > 0) {
                result.write(separator);
            }
            result.write((ByteString) segments.get(index));
        }
        // An empty result, for example from "" or "./.", becomes ".".
        if (result.size() == 0) {
            result.write(DOT);
        }
        return new LocalFile(result.readByteString());
    }

    /**
     * A lone leading '\' and "C:\" count as absolute; "C:" without a backslash does not.
     */
    public static final boolean isAbsolute(LocalFile repr) {
        return getRootLength(repr) != -1;
    }


    /**
     * Returns true only when the path is exactly ".." or ends in "/.." or "\..". For example,
     * "a/.." gives true and "a.." gives false.
     */
    public static final boolean isWindowsAbsolute(LocalFile repr) {
        if (repr.getBytes().endsWith(DOT_DOT)) {
            if (repr.getBytes().size() == 2) {
                return true;
            }
            if (repr.getBytes().rangeEquals(repr.getBytes().size() - 3, SLASH, 0, 1)) {
                return true;
            }
            if (repr.getBytes().rangeEquals(repr.getBytes().size() - 3, BACKSLASH, 0, 1)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Writes the string as UTF-8 into a fresh buffer so that buildPath can consume it.
     */
    public static final LocalFile parsePath(String path, boolean normalize) {
        return Paths.buildPath(new Buffer3().writeUtf8(path), normalize);
    }

    public static final LocalFile resolve(LocalFile localFile, LocalFile child, boolean normalize) {
        // A child that is absolute or has a volume letter replaces the parent outright.
        if (child.isAbsolute() || child.getVolumeLetter() != null) {
            return child;
        } else {
            // The joining separator is the first style found in the parent, then in the child,
            // then the platform default. For example, parent "a\b" and child "c" join as "a\b\c".
            ByteString volumeRootSeparator = getVolumeRootSeparator(localFile);
            if (volumeRootSeparator == null && (volumeRootSeparator = getVolumeRootSeparator(child)) == null) {
                volumeRootSeparator = separatorFromString2(LocalFile.DIRECTORY_SEPARATOR);
            }
            Buffer3 buffer = new Buffer3();
            buffer.write(localFile.getBytes());
            // An empty parent adds no separator, so a relative child does not become rooted as
            // "/c".
            if (buffer.size() > 0) {
                buffer.write(volumeRootSeparator);
            }
            buffer.write(child.getBytes());
            return Paths.buildPath(buffer, normalize);
        }
    }


    /**
     * Prefers '/' whenever any slash appears, even when a backslash comes earlier, so "a\b/c"
     * gives SLASH. Returns null when the path has no separator.
     */
    public static final ByteString getVolumeRootSeparator(LocalFile localFile) {
        boolean hasSlash;
        if (ByteString.indexOfWithDefaults(localFile.getBytes(), SLASH, 0, 2, null) != -1) {
            hasSlash = true;
        } else {
            hasSlash = false;
        }
        if (hasSlash) {
            return SLASH;
        }
        if (ByteString.indexOfWithDefaults(localFile.getBytes(), BACKSLASH, 0, 2, null) != -1) {
            return BACKSLASH;
        }
        return null;
    }

    /**
     * Maps byte 47 to SLASH and byte 92 to BACKSLASH; any other byte goes to
     * ByteArgumentErrors.fail.
     */
    public static final ByteString separatorFromByte(byte b) {
        if (b != 47) {
            if (b == 92) {
                return BACKSLASH;
            }
            ByteArgumentErrors.fail("not a directory separator: ", b);
            return null;
        }
        return SLASH;
    }

    /**
     * Accepts only the exact strings "/" and "\"; any other string goes to
     * StringArgumentErrors.fail.
     */
    public static final ByteString separatorFromString2(String separator) {
        if (Intrinsics.areEqual(separator, "/")) {
            return SLASH;
        }
        if (Intrinsics.areEqual(separator, "\\")) {
            return BACKSLASH;
        }
        StringArgumentErrors.fail("not a directory separator: ", separator);
        return null;
    }
}
