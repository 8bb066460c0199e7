package unnamed;

import android.hardware.biometrics.BiometricManager;

/**
 * Strength of a biometric check, as the authenticator flags of BiometricManager.
 */
public enum AuthStrength {
    WEAK(BiometricManager.Authenticators.BIOMETRIC_WEAK);

    public final int flags;

    AuthStrength(int flags) {
        this.flags = flags;
    }

    public final int getFlags() {
        return this.flags;
    }

    /** True when the requested authenticators accept a check of this strength. */
    public final boolean matches(int authenticators) {
        return (authenticators & this.flags) == this.flags;
    }
}
