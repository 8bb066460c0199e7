/*
 * String helpers for URLs and text. They join strings with commas, split a URL into host and path,
 * and strip a backslash path from a file name for MSIE user agents. They also percent-encode text
 * in a given charset, normalize a raw path through java.net.URI, and escape XML special
 * characters.
 */
package unnamed;

import java.net.URI;
import java.net.URISyntaxException;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.Iterator;

public class UrlUtils {

    public static final Charset UTF8 = Charset.forName("UTF-8");

    public static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6',
            '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    /**
     * Returns null, not an empty string, for a null or empty collection. {"a","b"} gives "a, b"
     * with andSpace and "a,b" without. Each += copies the string built so far.
     */
    public static String join(Collection<String> collection, boolean andSpace) {
        if (collection == null || collection.isEmpty())
            return null;
        Iterator<String> it = collection.iterator();
        String value = "";
        while (it.hasNext()) {
            value += it.next();
            if (it.hasNext()) {
                value += andSpace ? ", " : ",";
            }
        }
        return value;
    }

    public static RemoteLocation parseHostAndPath(String urlPath) {
        // URI.create throws IllegalArgumentException for malformed input; getHost is null for a
        // relative reference.
        URI tmp = URI.create(urlPath);
        String path = tmp.getPath();
        return new RemoteLocation(tmp.getHost(), path);
    }

    public static String stripIePath(String userAgent, String fileName) {
        String ret = fileName;
        if (userAgent != null && userAgent.contains("MSIE") && fileName.contains("\\")) {
            ret = ret.substring(ret.lastIndexOf("\\") + 1);
        }
        return ret;
    }

    public static String percentEncodeUtf8(String value) {
        return percentEncode(value, "UTF-8");
    }

    public static String normalizeUrlPath(String unEscPath) {
        // Brackets and spaces are escaped first because the URI constructor rejects them in a
        // path.
        String escaped = unEscPath.replace("[", "%5B");
        escaped = escaped.replace("]", "%5D");
        escaped = escaped.replace(" ", "%20");
        try {
            // A dummy host is prefixed so the text parses as an absolute URI. getPath decodes
            // escapes, so "/a b" comes back as "/a b" and "/a%20b" as "/a b".
            if (escaped.startsWith("/")) {
                URI uri = new URI("http://anything.com" + escaped);
                return uri.getPath();
            } else {
                // A slash is added for parsing and removed again by substring(1).
                URI uri = new URI("http://anything.com/" + escaped);
                return uri.getPath().substring(1);
            }
        } catch (URISyntaxException e) {
            ExceptionUtils.rethrow(e);
        }
        return null;
    }

    public static String extractPath(String url) {
        if (url.startsWith("http")) {
            int slash = url.indexOf("/", "https://".length());
            return slash < 0 ? "/" : url.substring(slash);
        } else {
            return url;
        }
    }

    /**
     * Encodes each byte of plainText in the charset. Letters, digits and * _ - . stay as they are,
     * and every other byte becomes %XX in uppercase hex, so "a b" gives "a%20b" and "é" in UTF-8
     * gives "%C3%A9". A null or unsupported charset falls back to the platform default.
     */
    public static String percentEncode(String plainText, String charset) {
        StringBuilder build = new StringBuilder();
        byte[] buffer;
        try {
            if (charset == null) {
                buffer = plainText.getBytes();
            } else {
                buffer = plainText.getBytes(charset);
            }
        } catch (Exception e) {
            buffer = plainText.getBytes();
        }
        for (byte data : buffer) {
            // Masking with 0xff maps negative bytes to 128 to 255 before the high and low nibbles
            // are looked up.
            char tmp = (char) (data & 0xff);
            if (tmp == '*' || tmp == '_' || tmp == '-' || tmp == '.') {
                build.append(tmp);
            } else {
                if (('0' <= tmp && tmp <= '9')
                        || ('a' <= tmp && tmp <= 'z')
                        || ('A' <= tmp && tmp <= 'Z')) {
                    build.append(tmp);
                } else {
                    build.append('%');
                    build.append(HEX_DIGITS[(tmp >> 4) & 0x0f]);
                    build.append(HEX_DIGITS[tmp & 0x0f]);
                }
            }
        }
        return build.toString();
    }

    public static String joinWithComma(Collection<String> collection) {
        return join(collection, true);
    }

    public static String escapeXml(String xml) {
        // Ampersands are replaced first so the ampersands added by the later entities are not
        // escaped a second time.
        return xml.replaceAll("&", "&amp;")
                .replaceAll("\"", "&quot;")
                .replaceAll("'", "&apos;")
                .replaceAll("<", "&lt;")
                .replaceAll(">", "&gt;");
    }

}
