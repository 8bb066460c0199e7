/*
 * Turns platform biometric authentication events into calls on one Listener. The platform callback
 * and a fallback fingerprint callback are each built on first request and then kept in a field. A
 * successful result becomes an AuthOutcome.Result that holds the converted crypto object and an
 * authentication type chosen by SDK level.
 */
package unnamed;

import android.hardware.biometrics.BiometricPrompt;
import android.os.Build;

public class AuthCallbacks {
    public BiometricPrompt.AuthenticationCallback authCallback;
    public FingerprintHelper.AuthenticationCallback2 fallbackCallback;
    public final Listener listener;

    /**
     * The base methods throw when called, so a subclass that overrides all three must be passed
     * in.
     */
    public static class Listener {
        public void onSucceeded(AuthOutcome.Result result) {
            throw null;
        }

        public void onFailed() {
            throw null;
        }

        public void onError(int errorCode, CharSequence errString) {
            throw null;
        }
    }

    public AuthCallbacks(Listener listener2) {
        this.listener = listener2;
    }

    /**
     * Built on the first call and cached, so later calls return the same callback object.
     */
    public BiometricPrompt.AuthenticationCallback getAuthCallback() {
        BiometricPrompt.AuthenticationCallback it = this.authCallback;
        if (it == null) {
            it = CallbackFactory.create(this.listener);
            this.authCallback = it;
        }
        return it;
    }

    public FingerprintHelper.AuthenticationCallback2 getFallbackCallback() {
        FingerprintHelper.AuthenticationCallback2 it = this.fallbackCallback;
        if (it == null) {
            // This anonymous callback adds no overrides, so it keeps the base class behaviour for
            // every event.
            it = new FingerprintHelper.AuthenticationCallback2() {};
            this.fallbackCallback = it;
        }
        return it;
    }

    public static class AuthTypes {
        public static int getType(BiometricPrompt.AuthenticationResult result) {
            return result.getAuthenticationType();
        }
    }

    public static class CallbackFactory {
        public static BiometricPrompt.AuthenticationCallback create(final Listener listener) {
            return new BiometricPrompt.AuthenticationCallback() {
                public void onAuthenticationError(int errorCode, CharSequence errString) {
                    listener.onError(errorCode, errString);
                }

                public void onAuthenticationFailed() {
                    listener.onFailed();
                }

                // Help messages are dropped and never reach the listener.
                public void onAuthenticationHelp(int helpCode, CharSequence helpString) {}

                public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                    // A null result gives a null crypto object rather than an exception.
                    AuthOutcome.CryptoObject cryptoObject = result != null ? CryptoObjects.fromPlatform(result.getCryptoObject()) : null;
                    int sdkInt = Build.VERSION.SDK_INT;
                    // -1 when the authentication type cannot be told
                    int authenticationType = -1;
                    // The type depends on SDK level. On 30 and above it is read from the result,
                    // and stays -1 if the result is null. On exactly 29 it stays -1, and below 29
                    // it is 2. For example, SDK 28 gives 2 and SDK 29 gives -1.
                    if (sdkInt >= 30) {
                        if (result != null) {
                            authenticationType = AuthTypes.getType(result);
                        }
                    } else if (sdkInt != 29) {
                        authenticationType = 2;
                    }
                    AuthOutcome.Result outcome = new AuthOutcome.Result(cryptoObject, authenticationType);
                    listener.onSucceeded(outcome);
                }
            };
        }
    }
}
