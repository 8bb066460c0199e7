/*
 * Creates SHA256withRSA signers and signs byte arrays with a private key, letting checked security
 * exceptions escape undeclared through sneakyThrow.
 */
package unnamed;

import java.security.PrivateKey;
import java.security.Signature;

public final class RsaSigner {

    public static Signature createSigner() {
        try {
            return Signature.getInstance("SHA256withRSA");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static byte[] sign(Signature signature, PrivateKey privateKey, byte[] bArr) {
        try {
            // initSign resets the Signature's state, so one instance can be reused, but not by two
            // threads at once.
            signature.initSign(privateKey);
            signature.update(bArr);
            return signature.sign();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
