/*
 * Deprecated fingerprint helper that reports no hardware and no enrolled fingerprints, and whose
 * authenticate returns without touching its callback, so fingerprint use never proceeds through
 * it. CryptoObject wraps one of a Signature, Cipher or Mac and leaves the other two fields null.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import java.security.Signature;

import javax.crypto.Cipher;
import javax.crypto.Mac;

@Deprecated
public class FingerprintHelper {
    /**
     * Builds a new helper on every call; nothing is cached.
     */
    public static FingerprintHelper getInstance(Context context) {
        return new FingerprintHelper();
    }

    public boolean isHardwareDetected() {
        return false;
    }

    @Deprecated
    public void authenticate(CryptoObject crypto, int flags, androidx.core.os.CancellationSignal cancel,
                             AuthenticationCallback callback, Handler handler) {
        // do nothing
    }

    public boolean hasEnrolledFingerprints() {
        return false;
    }

    public abstract static class AuthenticationCallback { }

    /**
     * Each constructor fills exactly one crypto field.
     */
    public static class CryptoObject {
        public final Signature signature;

        public final Cipher cipher;

        public final Mac mac;

        public CryptoObject(Signature signature) {
            this.signature = signature;
            this.cipher = null;
            this.mac = null;
        }

        public CryptoObject(Cipher cipher) {
            this.cipher = cipher;
            this.signature = null;
            this.mac = null;
        }

        public CryptoObject(Mac mac) {
            this.mac = mac;
            this.cipher = null;
            this.signature = null;
        }
    }
}
