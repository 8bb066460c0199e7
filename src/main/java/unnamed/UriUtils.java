/*
 * Parses and builds URI-like strings held in CardItem objects. parse scans a string once for the
 * scheme, authority, path, query and fragment delimiters, cuts out each part, and percent-decodes
 * each through percentDecode with one shared scratch buffer. build joins parts back with their
 * delimiters, and create and the $default variants fill in defaults before building or parsing.
 * getPathSegments and toPathString split and rejoin the string from getSubtitle on '/'.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class UriUtils {
    /** Decodes %XX escapes of {@code text}, using {@code bytes} as scratch space. */
    public static final String percentDecode(String text, byte[] bytes) {
        int length = text.length();
        // An escape needs '%' plus two digits, so '%' is only checked below this index. E.g.
        // length 7 gives 5, so a '%' at index 4 is still tried.
        int maxPrefixIndex = Math.max(0, length - 2);
        int sizeUsed = 0;
        boolean decodedEscape = false;
        int i = 0;
        while (true) {
            if (i >= maxPrefixIndex) {
                // The flag is still false when no escape was decoded. Strings shorter than 3
                // return here at once.
                if (!decodedEscape) {
                    // Nothing was decoded, so the input is returned as is.
                    return text;
                }
                // Otherwise one or two trailing characters remain; they are copied as UTF-8 below
                // before the loop ends.
                if (i >= length) {
                    // Turns the first sizeUsed bytes back into a string.
                    return JvmStringsKt.decodeToString(bytes, 0, sizeUsed, false, 5, null);
                }
            } else if (text.charAt(i) == '%') {
                try {
                    bytes = ensureCapacity(bytes, sizeUsed + 1);
                    // Parses the two digits after '%' as hex into one byte, e.g. "%41" gives 0x41
                    // and "%E2" gives 0xE2 after the cast; a non-hex pair throws and is handled
                    // below.
                    bytes[sizeUsed] = (byte) Integer.parseInt(text.substring(i + 1, i + 3), RadixChecks.checkRadix(16));
                    sizeUsed++;
                    decodedEscape = true;
                    i += 3;
                    continue;
                } catch (NumberFormatException e) {
                    // Not a valid escape; the '%' is copied as is.
                }
            }
            // Copies a whole code point so a surrogate pair stays together; a non-ASCII character
            // takes 2 to 4 UTF-8 bytes.
            int end = i + Character.charCount(text.codePointAt(i));
            byte[] encoded = text.substring(i, end).getBytes(StandardCharsets.UTF_8);
            bytes = ensureCapacity(bytes, sizeUsed + encoded.length);
            System.arraycopy(encoded, 0, bytes, sizeUsed, encoded.length);
            sizeUsed += encoded.length;
            i = end;
        }
    }

    /**
     * Returns the same array when it is large enough, else a copy of at least double length. E.g.
     * length 4 needing 5 grows to 8, and length 0 needing 3 grows to 3.
     */
    private static byte[] ensureCapacity(byte[] bytes, int size) {
        return size <= bytes.length ? bytes : Arrays.copyOf(bytes, Math.max(bytes.length * 2, size));
    }

    public static final String toPathString(CardItem item) {
        List<String> segments = getPathSegments(item);
        // Returns null, not an empty string, when there are no non-empty segments, e.g. for a null
        // path or "///".
        if (segments.isEmpty()) {
            return null;
        }
        String path = item.getSubtitle();
        // A path that starts with the separator keeps it in front; a trailing one is dropped.
        String leadingSlash = JvmStringsKt.startsWith$default(path, item.getLabel(), false, 2, null) ? item.getLabel() : "";
        // E.g. segments [a, b], label "/" and path "/a/b/" give "/a/b".
        return CollectionsKt.joinToString(segments, item.getLabel(), leadingSlash, "", -1, "...", null);
    }

    public static CardItem parseRelative$default(String path, String rootPath, int mask, Object marker) {
        // Bit 1 of mask means rootPath was not given, so FsPath.SEPARATOR is used.
        return parseRelative(path, (mask & 1) != 0 ? FsPath.SEPARATOR : rootPath);
    }

    public static final CardItem parseRelative(String path, String rootPath) {
        // With a root path not starting with "/", each occurrence of it is replaced by "/";
        // otherwise path is parsed as is.
        String normalized = Objects2.startsWith(rootPath, "/") ? path : JvmStringsKt.replaceString(path, rootPath, "/", false, 4, null);
        // The normalized string is scanned, while the unchanged path is passed as originalString
        // for the "//" check and the prefix test in parse.
        return parse(normalized, path, rootPath);
    }

    public static final int lengthOrZero(String text) {
        // Lets the buffer sizing in parse count a missing part as length 0.
        return text == null ? 0 : text.length();
    }

    public static CardItem create$default(String scheme, String authority, String path, String query, String fragment, String pathSeparator, int mask, Object marker) {
        // Each bit of mask selects a default: bits 1 to 16 give null, bit 32 gives FsPath.SEPARATOR.
        // For example mask = 40 nulls the query and defaults the separator.
        if ((mask & 1) != 0) {
            scheme = null;
        }
        if ((mask & 2) != 0) {
            authority = null;
        }
        if ((mask & 4) != 0) {
            path = null;
        }
        if ((mask & 8) != 0) {
            query = null;
        }
        if ((mask & 16) != 0) {
            fragment = null;
        }
        if ((mask & 32) != 0) {
            pathSeparator = FsPath.SEPARATOR;
        }
        return create(scheme, authority, path, query, fragment, pathSeparator);
    }

    public static final CardItem create(String scheme, String authority, String path, String query, String fragment, String pathSeparator) {
        if (scheme == null && authority == null && path == null && query == null && fragment == null) {
            // ArgumentChecks.fail handles the error; null is returned only if it returns.
            ArgumentChecks.fail("At least one of scheme, authority, path, query, or fragment must be non-null.");
            return null;
        }
        // build rebuilds the full string from the parts, and the parts are stored as given,
        // without percent-decoding.
        return new CardItem(build(scheme, authority, path, query, fragment), pathSeparator, scheme, authority, path, query, fragment);
    }

    public static final List<String> getPathSegments(CardItem item) {
        String path = item.getSubtitle();
        if (path == null) {
            return CollectionsKt.emptyList();
        }
        List<String> segments = new ArrayList<>();
        // Starting at -1 makes the first segment begin at index 0.
        int index = -1;
        while (index < path.length()) {
            int segmentStart = index + 1;
            index = StringsKt.indexOf(path, '/', segmentStart, false);
            // With no further '/', the last segment runs to the string end, which also ends the
            // loop.
            if (index == -1) {
                index = path.length();
            }
            String segment = path.substring(segmentStart, index);
            // Empty segments from leading, trailing or doubled slashes are skipped; e.g. "/a//b/"
            // gives [a, b], and "" gives an empty list.
            if (segment.length() > 0) {
                segments.add(segment);
            }
        }
        return segments;
    }

    public static final String build(String scheme, String authority, String path, String query, String fragment) {
        StringBuilder builder = new StringBuilder();
        if (scheme != null) {
            builder.append(scheme);
            builder.append(':');
        }
        if (authority != null) {
            builder.append("//");
            builder.append(authority);
        }
        if (path != null) {
            builder.append(path);
        }
        if (query != null) {
            builder.append('?');
            builder.append(query);
        }
        if (fragment != null) {
            builder.append('#');
            builder.append(fragment);
        }
        return builder.toString();
    }

    public static final CardItem parse(String uri, String originalString, String pathSeparator) {
        // A ':' can end a scheme only while this is true; the first path slash or a found scheme
        // clears it.
        boolean lookingForScheme = true;
        int fragmentStart = -1;
        int pathStart = -1;
        int queryStart = -1;
        int authorityStart = -1;
        int schemeEnd = -1;
        for (int i = 0; i < uri.length(); i++) {
            char c = uri.charAt(i);
            if (c == '#') {
                // Only the first '#' counts; later ones stay in the fragment.
                if (fragmentStart == -1) {
                    fragmentStart = i + 1;
                }
            } else if (c == '/') {
                if (pathStart == -1 && queryStart == -1 && fragmentStart == -1) {
                    // The first '/' before any '?' or '#' starts the path. Without an authority
                    // the path starts at index 0, so "a/b" keeps its leading segment.
                    pathStart = authorityStart == -1 ? 0 : i;
                    lookingForScheme = false;
                }
            } else if (c == ':') {
                if (lookingForScheme && queryStart == -1 && fragmentStart == -1) {
                    int secondSlash = i + 2;
                    if (secondSlash < originalString.length() && originalString.charAt(i + 1) == '/' && originalString.charAt(secondSlash) == '/') {
                        authorityStart = i + 3;
                        lookingForScheme = false;
                        schemeEnd = i;
                        // Jumping to the second slash keeps the "//" from being taken as the path
                        // start.
                        i = secondSlash;
                    } else if (Objects2.startsWith(uri, originalString)) {
                        // The text after ':' becomes the path and the authority is empty; e.g. for
                        // "mailto:x", when the test holds, scheme "mailto", authority "" and path
                        // "x". If neither test holds, the ':' is ignored.
                        pathStart = i + 1;
                        lookingForScheme = false;
                        schemeEnd = i;
                        authorityStart = pathStart;
                    }
                }
            } else if (c == '?' && queryStart == -1 && fragmentStart == -1) {
                // Only the first '?' before any '#' starts the query; a later '?' stays literal.
                queryStart = i + 1;
            }
        }
        // E.g. "a/b?q#f": '#' at 5 gives uriEndPos 5 and '?' at 3 gives partEndPos 3, so the path
        // is "a/b", the query "q" and the fragment "f".
        int uriEndPos = Math.min(fragmentStart == -1 ? Integer.MAX_VALUE : fragmentStart - 1, uri.length());
        int partEndPos = Math.min(queryStart == -1 ? Integer.MAX_VALUE : queryStart - 1, uriEndPos);
        String scheme;
        String authority;
        // Scheme and authority exist only when a scheme was found; the authority ends at the path
        // start or, without a path, at the query or fragment.
        if (authorityStart != -1) {
            scheme = uri.substring(0, schemeEnd);
            authority = uri.substring(authorityStart, Math.min(pathStart != -1 ? pathStart : Integer.MAX_VALUE, partEndPos));
        } else {
            authority = null;
            scheme = null;
        }
        // With no '/', scheme, '?' or '#', as in "abc", every part is null.
        String path = pathStart != -1 ? uri.substring(pathStart, partEndPos) : null;
        String query = queryStart != -1 ? uri.substring(queryStart, uriEndPos) : null;
        String fragment = fragmentStart != -1 ? uri.substring(fragmentStart, uri.length()) : null;
        // Scratch buffer shared by all parts for percent decoding.
        byte[] buffer = new byte[Math.max(0,
                Math.max(lengthOrZero(scheme), Math.max(lengthOrZero(authority), Math.max(lengthOrZero(path), Math.max(lengthOrZero(query), lengthOrZero(fragment)))))
                - 2)];
        // For an ASCII part each percentDecode call writes at most length - 2 bytes, so the longest
        // part's length minus 2 is enough; longer output goes to a larger copy. The parts are
        // decoded one after another, and each result is built before the next call reuses the
        // buffer.
        return new CardItem(uri, pathSeparator, scheme != null ? percentDecode(scheme, buffer) : null,
                authority != null ? percentDecode(authority, buffer) : null,
                path != null ? percentDecode(path, buffer) : null, query != null ? percentDecode(query, buffer) : null,
                fragment != null ? percentDecode(fragment, buffer) : null);
    }
}
