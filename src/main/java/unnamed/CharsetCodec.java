/*
 * Thin wrappers between byte arrays and Strings. decode and encode return null for null input
 * instead of throwing, and the named helpers fix the charset to the Charsets2 constants.
 */
package unnamed;

import java.nio.charset.Charset;

public class CharsetCodec {

    /**
     * Decodes as ISO_8859_1. Null input returns null.
     */
    public static String toLatin1String(byte[] data) {
        return decode(data, Charsets2.ISO_8859_1);
    }

    public static String toUtf8String(byte[] data) {
        return decode(data, Charsets2.UTF_8);
    }

    public static byte[] encode(String str, Charset charset) {
        return str == null ? null : str.getBytes(charset);
    }

    public static byte[] toUtf8Bytes(String value) {
        return encode(value, Charsets2.UTF_8);
    }

    public static String decode(byte[] data, Charset charset) {
        return data == null ? null : new String(data, charset);
    }

}
