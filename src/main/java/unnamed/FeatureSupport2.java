/*
 * Checks authenticator capability for integer flag sets. Implementations supply isSupported and
 * hasEnrolled, isAvailable combines them, and verifier builds a BiometricVerifier for an activity.
 * The static $default methods fill in omitted arguments: when the omission bit is set they
 * substitute AuthStrength.WEAK flags, then forward to the instance method, which an implementation
 * may override.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

public interface FeatureSupport2 {
    /**
     * Default-argument bridge. Mask bit 1 means authenticators was omitted, so AuthStrength.WEAK
     * flags replace it. A non-null obj throws UnsupportedOperationException.
     */
    static boolean hasEnrolled$default(FeatureSupport2 support, int authenticators, int mask, Object obj) {
        if (obj == null) {
            return support.hasEnrolled((mask & 1) != 0 ? AuthStrength.WEAK.getFlags() : authenticators);
        }
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: hasEnrolled");
    }

    /**
     * Follows the same pattern as hasEnrolled$default, with bit 1 marking authenticators as
     * omitted. The call goes through isAvailable, so any override of it is used.
     */
    static boolean isAvailable$default(FeatureSupport2 support, int authenticators, int mask, Object obj) {
        if (obj == null) {
            return support.isAvailable((mask & 1) != 0 ? AuthStrength.WEAK.getFlags() : authenticators);
        }
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: isAvailable");
    }

    /**
     * Uses the same bit-1 rule and forwards to isSupported.
     */
    static boolean isSupported$default(FeatureSupport2 support, int authenticators, int mask, Object obj) {
        if (obj == null) {
            return support.isSupported((mask & 1) != 0 ? AuthStrength.WEAK.getFlags() : authenticators);
        }
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: isSupported");
    }

    /**
     * Here the omission bit is 4 because authenticators is the third argument. The rejected path
     * throws as above.
     */
    static BiometricVerifier verifier$default(FeatureSupport2 support, FragmentActivity activity, BiometricParams payloadSupplier, int authenticators, int mask, Object obj) {
        if (obj == null) {
            return support.verifier(activity, payloadSupplier, (mask & 4) != 0 ? AuthStrength.WEAK.getFlags() : authenticators);
        }
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: verifier");
    }

    boolean isReady();

    BiometricVerifier verifier(FragmentActivity activity, BiometricParams payloadSupplier, int authenticators);

    boolean hasEnrolled(int authenticators);

    boolean isSupported(int authenticators);

    /**
     * isSupported is checked first; when it returns false, hasEnrolled is not called.
     */
    default boolean isAvailable(int authenticators) {
        return isSupported(authenticators) && hasEnrolled(authenticators);
    }
}
