/*
 * Static URL-decoding helpers. Most methods pass the input to one of the shared StringTransformer
 * instances, while decodeUtf8 and decodeNullSafe call java.net.URLDecoder with UTF-8.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

public final class UrlDecoding {
    public static final StringTransformer plusToSpaceDecoder = new DecodingTransformer("", true);

    public static final StringTransformer plainDecoder = new DecodingTransformer("", false);

    public static final StringTransformer lenientDecoder = new DecodingTransformer("");

    public static final StringTransformer strictDecoder = new DecodingTransformer("");

    public static final StringTransformer fragmentDecoder = new DecodingTransformer("");

    public static final StringTransformer queryDecoder = new DecodingTransformer("");

    /**
     * fallbackDecoder wraps strictDecoder, so it must stay declared after it; otherwise static
     * initialization would pass it a null decoder.
     */
    public static final StringTransformer fallbackDecoder = new PercentEncodedEscaper(strictDecoder);

    public static String decodePath(String s) {
        return fragmentDecoder.transform(s);
    }

    public static String decodeQueryValue(String s) {
        return plainDecoder.transform(s);
    }

    public static String decodeFragment(String s) {
        return lenientDecoder.transform(s);
    }

    public static String decodeUtf8(String s) {
        try {
            // URLDecoder turns each plus sign into a space and throws IllegalArgumentException on
            // a malformed percent escape.
            return URLDecoder.decode(s, StandardCharsets.UTF_8.name());
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java runtime supports, so this branch is not expected; the
            // null return is reached only if rethrow returns normally.
            ExceptionUtils.rethrow(e);
            return null;
        }
    }

    public static String decodeHeader(String s) {
        return fallbackDecoder.transform(s);
    }

    public static String decodeNullSafe(String s) {
        // Unlike decodeUtf8, a null input returns null instead of reaching URLDecoder.
        if (s == null) {
            return null;
        } else {
            try {
                return URLDecoder.decode(s.replace("", ""), StandardCharsets.UTF_8.name());
            } catch (UnsupportedEncodingException e) {
                ExceptionUtils.rethrow(e);
                return null;
            }
        }
    }

    public static String decodeCookie(String s) {
        return queryDecoder.transform(s);
    }

    @Deprecated
    public static String decodeLegacy(String s) {
        return plusToSpaceDecoder.transform(s);
    }
}
