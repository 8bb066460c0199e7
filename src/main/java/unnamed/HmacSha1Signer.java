/*
 * Computes an HMAC-SHA1 of a string under a string key and returns the MAC encoded by ByteEncoder.
 * Key and value both become bytes through the platform default charset, so non-ASCII input can
 * sign differently on platforms whose default charsets differ.
 */
package unnamed;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class HmacSha1Signer {
    public static String hmacSha1(String value, String key) {
        String type = "HmacSHA1";//$NON-NLS-1$
        try {
            SecretKeySpec k = new SecretKeySpec(key.getBytes(), type);
            Mac m = Mac.getInstance(type);
            m.init(k);
            return ByteEncoder.encode(m.doFinal(value.getBytes()));
        } catch (NoSuchAlgorithmException e) {
            Throwing.throwUnchecked(type, e);
        } catch (InvalidKeyException e) {
            Throwing.throwUnchecked(type, e);
        } catch (IllegalStateException e) {
            Throwing.throwUnchecked(type, e);
        }
        return null;
    }
}
