/*
 * Holds the six charsets every Java platform must support, looked up once when the class
 * initializes, plus a helper that replaces null with the JVM default.
 */
package unnamed;

import java.nio.charset.Charset;

public class Charsets3 {

    public static final Charset ISO_8859_1 = Charset.forName("ISO-8859-1");
    public static final Charset US_ASCII = Charset.forName("US-ASCII");
    public static final Charset UTF_16 = Charset.forName("UTF-16");
    public static final Charset UTF_16BE = Charset.forName("UTF-16BE");
    public static final Charset UTF_16LE = Charset.forName("UTF-16LE");
    public static final Charset UTF_8 = Charset.forName("UTF-8");

    /**
     * Null maps to Charset.defaultCharset(); any other charset is returned as it was passed.
     */
    public static Charset orDefault(final Charset charset) {
        return charset == null ? Charset.defaultCharset() : charset;
    }

}
