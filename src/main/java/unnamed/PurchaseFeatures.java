/*
 * Answers biometric capability queries through a BiometricChecker that the constructor creates
 * from the app instance. The checker's canAuthenticate result decides both support checks. A
 * FragmentLoader verifier is built only when isUsable allows it.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import core.kit.CoreApp;

public final class PurchaseFeatures implements FeatureSupport {
    public final BiometricChecker configProvider;

    public PurchaseFeatures() {
        BiometricChecker checker = BiometricChecker.create(CoreApp.Companion.getInstance());
        this.configProvider = checker;
    }

    @Override
    public boolean isSupportedFor(int authenticators) {
        // Only a result of 0 counts as supported.
        return this.configProvider.canAuthenticate(authenticators) == 0;
    }

    @Override
    public boolean isAvailableFor(int authenticators) {
        int result = this.configProvider.canAuthenticate(authenticators);
        // Result 11 is accepted besides 0, so isAvailableFor can be true while isSupportedFor is
        // false.
        return result == 0 || result == 11;
    }

    @Override
    public boolean hasEnrolled() {
        return SecurityIntentsKt.openSecuritySettings(this);
    }

    @Override
    public FeatureSupport2 createVerifier(FragmentActivity context, BiometricParams configuration, int authenticators) {
        if (isUsable(authenticators)) {
            return new FragmentLoader(context, configuration, authenticators);
        }
        // Callers get null when the requested authenticators are not usable.
        return null;
    }

    @Override
    public boolean isUsable(int authenticators) {
        // Defers to the interface's default implementation.
        return FeatureSupport.super.isUsable(authenticators);
    }
}
