/*
 * Reports fingerprint availability for a biometric feature and builds a cipher-based verifier. The
 * constructor gets a FingerprintManagerCompat from the CoreApp instance. hasEnrolled and
 * isSupported check the requested strength against AuthStrength.WEAK and then query that manager.
 * verifier returns a CipherTask only when isAvailable passes.
 */
package unnamed;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.fragment.app.FragmentActivity;

import core.kit.CoreApp;

public final class AdsPolicy implements FeatureSupport2 {

    public final FingerprintManagerCompat repository;

    public AdsPolicy() {
        FingerprintManagerCompat repository = FingerprintManagerCompat.from(CoreApp.Companion.getInstance());
        this.repository = repository;
    }

    @Override
    public boolean isReady() {
        return SecuritySettings.openSecuritySettings(this);
    }

    @Override
    public BiometricVerifier verifier(FragmentActivity activity, BiometricParams biometricParams, int i) {
        // These getClass calls throw NullPointerException on a null activity or params before any
        // other work.
        activity.getClass();
        biometricParams.getClass();
        if (!isAvailable(i)) {
            return null;
        }
        Object storedAddon = biometricParams.getAddon();
        // An addon of any other type counts as absent, so a fresh holder is requested below.
        CipherHolder addon = storedAddon instanceof CipherHolder ? (CipherHolder) storedAddon : null;
        if (addon == null) {
            addon = CipherHolder.Companion.createHolder();
        }
        // createHolder may yield null, in which case no verifier is returned.
        if (addon != null) {
            return new CipherTask(addon.getCipher());
        }
        return null;
    }

    @Override
    public boolean hasEnrolled(int i) {
        return AuthStrength.WEAK.matches(i) && this.repository.hasEnrolledFingerprints();
    }

    @Override
    public boolean isSupported(int i) {
        return AuthStrength.WEAK.matches(i) && this.repository.isHardwareDetected();
    }

    @Override
    public boolean isAvailable(int i) {
        return FeatureSupport2.super.isAvailable(i);
    }
}
