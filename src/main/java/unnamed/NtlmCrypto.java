/*
 * Converts strings to and from bytes in a Unicode charset or the Cp850 code page, and runs MD4,
 * MD5, HMACT64 and RC4 on primitives obtained from a factory. The string helpers turn null into an
 * empty array or string instead of failing. The crypto helpers wrap any SecurityException in
 * NtlmException, so callers only face one unchecked exception type.
 */
package unnamed;

import com.hierynomus.ntlm.NtlmException;

import java.nio.charset.Charset;

public class NtlmCrypto {
    /**
     * Set once from Charsets4.UNICODE and shared by both Unicode conversions.
     */
    public static final Charset unicodeCharset;

    static {
        Charset charset = Charsets4.UNICODE;
        unicodeCharset = charset;
    }

    public static byte[] toUnicodeBytes(String text) {
        byte[] bytes;
        if (text == null) {
            bytes = new byte[0];
        } else {
            bytes = text.getBytes(unicodeCharset);
        }

        return bytes;
    }

    public static String fromUnicodeBytes(byte[] bytes) {
        String text;
        if (bytes != null) {
            text = new String(bytes, unicodeCharset);
        } else {
            text = "";
        }

        return text;
    }

    public static String fromOemBytes(byte[] bytes) {
        String text;
        if (bytes != null) {
            // Cp850 is looked up by name on each call, so a runtime without it makes
            // Charset.forName throw.
            text = new String(bytes, Charset.forName("Cp850"));
        } else {
            text = "";
        }

        return text;
    }

    public static byte[] toOemBytes(String text) {
        byte[] bytes;
        if (text != null) {
            bytes = text.getBytes(Charset.forName("Cp850"));
        } else {
            bytes = new byte[0];
        }

        return bytes;
    }

    public static byte[] md4(ProviderFactory3 factory, byte[] data) {
        try {
            if (false) {
                throw (com.hierynomus.security.SecurityException) null;
            }
            HashAlgorithm digest = factory.createAuthProvider("MD4");
            digest.update(data);
            return digest.digest();
        } catch (com.hierynomus.security.SecurityException e) {
            throw new NtlmException((Throwable) e);
        }
    }

    /**
     * Feeds the parts in order into one digest, so splitting the same bytes across parts gives the
     * same result; with no parts the digest covers empty input.
     */
    public static byte[] md5(ProviderFactory3 factory, byte[]... parts) {
        try {
            if (false) {
                throw (com.hierynomus.security.SecurityException) null;
            }
            HashAlgorithm digest = factory.createAuthProvider("MD5");
            byte[][] chunks = parts;
            int index = 0;

            for (int count = parts.length; index < count; ++index) {
                byte[] chunk = chunks[index];
                digest.update(chunk);
            }

            return digest.digest();
        } catch (com.hierynomus.security.SecurityException e) {
            throw new NtlmException((Throwable) e);
        }
    }

    /**
     * The key is set before any data, then the parts are fed in order and the MAC is finalized
     * once.
     */
    public static byte[] hmacT64(ProviderFactory3 factory, byte[] key, byte[]... parts) {
        try {
            MessageAuthenticator mac = factory.createRemoteProvider("HMACT64");
            mac.setKey(key);
            byte[][] chunks = parts;
            int index = 0;

            for (int count = parts.length; index < count; ++index) {
                byte[] chunk = chunks[index];
                mac.update(chunk);
            }

            return mac.doFinal();
        } catch (com.hierynomus.security.SecurityException e) {
            throw new NtlmException((Throwable) e);
        }
    }

    public static byte[] rc4Encrypt(ProviderFactory3 factory, byte[] key, byte[] data) {
        // The output is sized to the input because RC4 is a stream cipher and keeps the length.
        byte[] output = new byte[data.length];

        try {
            BlockCipher cipher = factory.createPublicKeyProvider("RC4");
            cipher.init(BlockCipher.Mode.ENCRYPT, key);
            int length = data.length;
            cipher.process(output, cipher.transform(data, 0, length, output, 0));
            return output;
        } catch (com.hierynomus.security.SecurityException e) {
            throw new NtlmException((Throwable) e);
        }
    }
}
