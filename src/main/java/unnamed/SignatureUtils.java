/*
 * Creates SHA256withRSA Signature instances and signs byte arrays with a private key. Any failure,
 * such as an unknown algorithm or a bad key, is rethrown unchanged through sneakyThrow, so callers
 * need not declare checked exceptions.
 */
package unnamed;

import java.security.PrivateKey;
import java.security.Signature;

public final class SignatureUtils {

    public static Signature createSignature() {
        try {
            return Signature.getInstance("SHA256withRSA");
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public static byte[] sign(Signature signature, PrivateKey privateKey, byte[] bytesToSign) {
        try {
            // initSign re-initialises the instance, so the same Signature can be reused for
            // successive sign calls.
            signature.initSign(privateKey);
            signature.update(bytesToSign);
            return signature.sign();
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows the original exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
