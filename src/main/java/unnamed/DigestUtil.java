/*
 * Hashes a and then b as one message, resetting the digester first to discard any earlier input.
 */
package unnamed;

import java.security.MessageDigest;

public class DigestUtil {

    public static byte[] digest(MessageDigest digester, byte[] a, byte[] b) {
        digester.reset();
        digester.update(a);
        digester.update(b);
        return digester.digest();
    }
}
