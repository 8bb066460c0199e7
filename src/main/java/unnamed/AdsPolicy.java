package unnamed;

import androidx.fragment.app.FragmentActivity;

import core.kit.CoreApp;

/**
 * Supports only weak biometrics, backed by fingerprint hardware and enrollment checks.
 */
public final class AdsPolicy implements SupportChecker {

    public final FingerprintHelper repository;

    public AdsPolicy() {
        FingerprintHelper repository = FingerprintHelper.create(CoreApp.Companion.getInstance());
        this.repository = repository;
    }

    @Override
    public boolean isInitialized() {
        return SecuritySettings.openSecuritySettings(this);
    }

    @Override
    public Listener verifier(FragmentActivity activity, BiometricParams biometricParams, int i) {
        // getClass throws NullPointerException on null arguments.
        activity.getClass();
        biometricParams.getClass();
        // No verifier when the requested strength is not available.
        if (!isAvailable(i)) {
            return null;
        }
        Object obj = biometricParams.getAddon();
        // The addon is reused only if it is a CipherHolder; otherwise a new holder is created, and
        // a null result gives no verifier.
        CipherHolder addon = obj instanceof CipherHolder ? (CipherHolder) obj : null;
        if (addon == null) {
            addon = CipherHolder.Companion.create();
        }
        if (addon != null) {
            return new CipherTask(addon.getCipher());
        }
        return null;
    }

    @Override
    public boolean hasEnrolled(int i) {
        // Requires both a request that accepts weak strength and enrolled fingerprints.
        return BiometricStrength.WEAK.matches(i) && this.repository.hasEnrolledFingerprints2();
    }

    @Override
    public boolean isSupported(int i) {
        return BiometricStrength.WEAK.matches(i) && this.repository.isHardwareDetected2();
    }

    @Override
    public boolean isAvailable(int i) {
        return SupportChecker.super.isAvailable(i);
    }
}
