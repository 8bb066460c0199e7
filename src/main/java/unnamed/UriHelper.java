/*
 * Splits URI strings into scheme, authority, path, query and fragment, percent-decodes each part,
 * and joins parts back into a string. fromPath may swap a custom separator for '/' and then calls
 * parse. parse scans once for delimiter positions, slices the parts and decodes them through one
 * shared byte buffer. toPathString and getPathSegments work on the short label of a NativeAdMeta
 * split on '/'. The $default variants use a default for each argument whose mask bit is set.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class UriHelper {
    /**
     * Decodes %XX escapes into the shared buffer, or into a larger copy when the UTF-8 bytes of the
     * other chars do not fit. If nothing was escaped, the same string is returned. Example: "a%20b"
     * writes 'a', 0x20 and 'b' and decodes 3 bytes.
     */
    public static final String percentDecode(String encoded, byte[] buffer) {
        int length = encoded.length();
        // An escape needs two chars after the '%', so a '%' in the last two positions is never
        // decoded; in "ab%2", length 4 and limit 2, the '%' at index 2 is copied as a plain char.
        int limit = Math.max(0, length - 2);
        int i = 0;
        int written = 0;
        boolean decoded = false;
        while (true) {
            // Past the limit the loop only copies plain chars until i reaches length; if nothing
            // was decoded, the input itself is returned and no copying is kept.
            if (i >= limit) {
                if (!decoded) {
                    return encoded;
                }
                if (i >= length) {
                    // Turns the first written bytes of the buffer into the result string.
                    return ByteArrayStrings.decodeBytes$default(buffer, 0, written, false, 5, null);
                }
            } else if (encoded.charAt(i) == '%') {
                int end = i + 3;
                try {
                    // The buffer may be swapped for a larger copy here, so later writes must use
                    // the returned array.
                    buffer = ensureCapacity(buffer, written + 1);
                    buffer[written] = (byte) Integer.parseInt(encoded.substring(i + 1, end), CharUtils.checkRadix(16));
                    written++;
                    decoded = true;
                    i = end;
                    continue;
                } catch (NumberFormatException unused) {
                    // not a valid escape, the '%' is copied as is
                }
            }
            // A plain char, or a '%' whose escape failed to parse, is copied as its UTF-8 bytes
            // and the scan moves past it.
            int next = i + Character.charCount(encoded.codePointAt(i));
            // codePointAt with charCount keeps a surrogate pair together, so a supplementary char
            // is copied as one 4-byte UTF-8 sequence; 'é' copies as 2 bytes.
            byte[] bytes = encoded.substring(i, next).getBytes(StandardCharsets.UTF_8);
            buffer = ensureCapacity(buffer, written + bytes.length);
            System.arraycopy(bytes, 0, buffer, written, bytes.length);
            written += bytes.length;
            i = next;
        }
    }

    private static byte[] ensureCapacity(byte[] buffer, int size) {
        // Grows to the larger of double the length or the needed size: a 3-byte buffer that needs
        // 5 becomes 6 bytes.
        return size <= buffer.length ? buffer : Arrays.copyOf(buffer, Math.max(buffer.length * 2, size));
    }

    /**
     * Returns null when the short label has no non-empty segments.
     */
    public static final String toPathString(NativeAdMeta meta) {
        List<String> pathSegments = getPathSegments(meta);
        if (pathSegments.isEmpty()) {
            return null;
        }
        // Segments are joined with the label, with no postfix and no limit. The label is also the
        // prefix when the short label starts with it, so a short label "/a//b/" with label "/"
        // gives "/a/b".
        return CollectionsKt.joinToString(pathSegments, meta.getLabel(), ByteArrayStrings.startsWith$default(meta.getShortLabel(), meta.getLabel(), false, 2, null) ? meta.getLabel() : "", "", -1, "...", null);
    }

    public static final NativeAdMeta fromPath(String uri, String separator) {
        String normalized = uri;
        // A separator for which Objects2.startsWith(separator, "/") is false has its occurrences
        // in the uri replaced by '/'. parse then scans the replaced string but also receives the
        // unreplaced uri.
        if (!Objects2.startsWith(separator, "/")) {
            normalized = ByteArrayStrings.replace$default(uri, separator, "/", false, 4, (Object) null);
        }
        return parse(normalized, uri, separator);
    }

    public static NativeAdMeta fromPath$default(String uri, String separator, int mask, Object marker) {
        // Mask bit 1 substitutes Request2.DEFAULT_PATH for the separator.
        return fromPath(uri, (mask & 1) != 0 ? Request2.DEFAULT_PATH : separator);
    }

    public static final int lengthOrZero(String text) {
        return text != null ? text.length() : 0;
    }

    public static final NativeAdMeta fromComponents(String scheme, String authority, String path, String query, String fragment, String separator) {
        // The parts are kept as given, not decoded, while the uri string is built from them by
        // toUriString.
        if (!(scheme == null && authority == null && path == null && query == null && fragment == null)) {
            return new NativeAdMeta(toUriString(scheme, authority, path, query, fragment), separator, scheme, authority, path, query, fragment);
        }
        // When all five parts are null, Preconditions.fail is called; null is returned only if
        // that call returns.
        Preconditions.fail("At least one of scheme, authority, path, query, or fragment must be non-null.");
        return null;
    }

    /**
     * Splits the short label on '/', keeps only non-empty segments, and gives an empty list for a
     * null short label.
     */
    public static final List<String> getPathSegments(NativeAdMeta meta) {
        String shortLabel = meta.getShortLabel();
        if (shortLabel == null) {
            return Lists.emptyList();
        }
        ArrayList<String> segments = new ArrayList<>();
        int i = -1;
        // i holds the last slash found, starting at -1. For "/a//b" the pieces are "", "a", "" and
        // "b", and only "a" and "b" are kept; once i reaches the length, the loop ends.
        while (i < shortLabel.length()) {
            int start = i + 1;
            i = StringsKt.indexOf((CharSequence) shortLabel, '/', start, false);
            if (i == -1) {
                i = shortLabel.length();
            }
            String segment = shortLabel.substring(start, i);
            if (segment.length() > 0) {
                segments.add(segment);
            }
        }
        return segments;
    }

    /**
     * Bits 1, 2, 4, 8 and 16 null the scheme, authority, path, query and fragment in turn; bit 32
     * uses Request2.DEFAULT_PATH as the separator.
     */
    public static NativeAdMeta fromComponents$default(String scheme, String authority, String path, String query, String fragment, String separator, int mask, Object marker) {
        return fromComponents((mask & 1) != 0 ? null : scheme, (mask & 2) != 0 ? null : authority, (mask & 4) != 0 ? null : path, (mask & 8) != 0 ? null : query, (mask & 16) != 0 ? null : fragment, (mask & 32) != 0 ? Request2.DEFAULT_PATH : separator);
    }

    public static final NativeAdMeta parse(String uri, String original, String separator) {
        // Cleared once a scheme or a path slash is found, so any later colon is ignored.
        int schemePossible = 1;
        int fragmentStart = -1;
        int pathStart = -1;
        int queryStart = -1;
        int authorityStart = -1;
        int schemeEnd = -1;
        // Each start is the index after its delimiter, and -1 means not found. The first '#' opens
        // the fragment, and the first '?' before it opens the query. A colon counts only before
        // both of them, and a slash only before path, query and fragment have begun.
        for (int index = 0; index < uri.length(); index++) {
            char ch = uri.charAt(index);
            if (ch != '#') {
                if (ch != '/') {
                    if (ch != ':') {
                        if (ch == '?' && queryStart == -1 && fragmentStart == -1) {
                            queryStart = index + 1;
                        }
                    } else if (schemePossible != 0 && queryStart == -1 && fragmentStart == -1) {
                        int slashEnd = index + 2;
                        // "://" in the original string puts the authority after the two slashes.
                        // The index jumps to the second slash, so neither slash starts the path.
                        if (slashEnd < original.length() && original.charAt(index + 1) == '/' && original.charAt(slashEnd) == '/') {
                            authorityStart = index + 3;
                            schemePossible = 0;
                            schemeEnd = index;
                            index = slashEnd;
                        } else if (Objects2.startsWith(uri, original)) {
                            pathStart = index + 1;
                            schemePossible = 0;
                            schemeEnd = index;
                            authorityStart = pathStart;
                        }
                    }
                } else if (pathStart == -1 && queryStart == -1 && fragmentStart == -1) {
                    if (authorityStart == -1) {
                        // Without an authority, the path is taken from the start of the string, as
                        // for "a/b"; after an authority it begins at the slash itself. A string
                        // with no '/', ':', '?' or '#' leaves every part null.
                        pathStart = 0;
                    } else {
                        pathStart = index;
                    }
                    schemePossible = 0;
                }
            } else if (fragmentStart == -1) {
                fragmentStart = index + 1;
            }
        }
        int queryEnd = Math.min(fragmentStart == -1 ? Integer.MAX_VALUE : fragmentStart - 1, uri.length());
        int pathEnd = Math.min(queryStart == -1 ? Integer.MAX_VALUE : queryStart - 1, queryEnd);
        String scheme;
        String authority;
        // The scheme and authority exist only after "://" or an accepted colon; otherwise both
        // stay null.
        if (authorityStart != -1) {
            scheme = uri.substring(0, schemeEnd);
            authority = uri.substring(authorityStart, Math.min(pathStart != -1 ? pathStart : Integer.MAX_VALUE, pathEnd));
        } else {
            authority = null;
            scheme = null;
        }
        String path = pathStart != -1 ? uri.substring(pathStart, pathEnd) : null;
        String query = queryStart != -1 ? uri.substring(queryStart, queryEnd) : null;
        String fragment = fragmentStart != -1 ? uri.substring(fragmentStart, uri.length()) : null;
        // For an ASCII part percentDecode writes at most length - 2 bytes, so one buffer sized for
        // the longest part serves all five parts; longer output goes to a larger copy.
        byte[] buffer = new byte[Math.max(0, Math.max(lengthOrZero(scheme), Math.max(lengthOrZero(authority), Math.max(lengthOrZero(path), Math.max(lengthOrZero(query), lengthOrZero(fragment))))) - 2)];
        // Parts are decoded one after another into the same buffer; each result string is made
        // from the bytes before the next part writes over them.
        return new NativeAdMeta(uri, separator, scheme != null ? percentDecode(scheme, buffer) : null, authority != null ? percentDecode(authority, buffer) : null, path != null ? percentDecode(path, buffer) : null, query != null ? percentDecode(query, buffer) : null, fragment != null ? percentDecode(fragment, buffer) : null);
    }

    public static final String toUriString(String scheme, String authority, String path, String query, String fragment) {
        StringBuilder sb = new StringBuilder();
        if (scheme != null) {
            sb.append(scheme);
            sb.append(':');
        }
        if (authority != null) {
            sb.append("//");
            sb.append(authority);
        }
        if (path != null) {
            sb.append(path);
        }
        if (query != null) {
            sb.append('?');
            sb.append(query);
        }
        if (fragment != null) {
            sb.append('#');
            sb.append(fragment);
        }
        return sb.toString();
    }
}
