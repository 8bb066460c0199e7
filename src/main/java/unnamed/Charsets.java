/*
 * Holds shared Charset constants: six are looked up once in the static initializer, while UTF-32BE
 * and UTF-32LE are looked up on first request and then cached in volatile fields.
 */
package unnamed;

import java.nio.charset.Charset;

public final class Charsets {
    public static final Charsets INSTANCE = new Charsets();
    public static final Charset UTF_8;
    public static volatile Charset utf32LeCache;
    public static final Charset UTF_16;
    public static final Charset UTF_16BE;
    public static final Charset UTF_16LE;
    public static volatile Charset utf32BeCache;
    public static final Charset US_ASCII;
    public static final Charset ISO_8859_1;

    static {
        Charset charset = Charset.forName("UTF-8");
        // getClass acts as a null check and throws NullPointerException if the lookup yielded
        // null; the same pattern follows every lookup here.
        charset.getClass();
        UTF_8 = charset;
        Charset charset2 = Charset.forName("UTF-16");
        charset2.getClass();
        UTF_16 = charset2;
        Charset charset3 = Charset.forName("UTF-16BE");
        charset3.getClass();
        UTF_16BE = charset3;
        Charset charset4 = Charset.forName("UTF-16LE");
        charset4.getClass();
        UTF_16LE = charset4;
        Charset charset5 = Charset.forName("US-ASCII");
        charset5.getClass();
        US_ASCII = charset5;
        Charset charset6 = Charset.forName("ISO-8859-1");
        charset6.getClass();
        ISO_8859_1 = charset6;
    }

    public final Charset getUtf32Be() {
        Charset charset = utf32BeCache;
        // Two threads arriving before the cache is set may both look the charset up; each stores
        // an equal Charset, and volatile makes the stored reference visible to other threads.
        if (charset == null) {
            charset = Charset.forName("UTF-32BE");
            charset.getClass();
            utf32BeCache = charset;
        }
        return charset;
    }

    public final Charset getUtf32Le() {
        Charset charset = utf32LeCache;
        if (charset == null) {
            charset = Charset.forName("UTF-32LE");
            charset.getClass();
            utf32LeCache = charset;
        }
        return charset;
    }
}
