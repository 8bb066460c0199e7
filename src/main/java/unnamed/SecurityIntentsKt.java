/*
 * Tries to open a settings screen for securing the device, starting each screen from the
 * application object rather than an activity. A step is skipped when its action does not exist on
 * the running API level. Any exception while starting a screen moves on to the next option.
 * Returns true as soon as one start call completes without throwing.
 */
package unnamed;

import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import core.kit.CoreApp;

public final class SecurityIntentsKt {
    public static final String fingerprintEnrollAction() {
        // Returns null below API 28, where this enrollment action is not available, so the caller
        // skips this step.
        if (Build.VERSION.SDK_INT < 28) {
            return null;
        }
        return Settings.ACTION_FINGERPRINT_ENROLL;
    }

    public static final String biometricEnrollAction() {
        // Returns null below API 30, where the biometric enrollment action does not exist.
        if (Build.VERSION.SDK_INT < 30) {
            return null;
        }
        return Settings.ACTION_BIOMETRIC_ENROLL;
    }

    // Falls back from enrollment screens to the security settings, then to the main settings
    public static final boolean openSecuritySettings(FeatureSupport2 featureSupport2) {
        String fp = fingerprintEnrollAction();
        if (fp != null && fp.length() != 0) {
            // A failed start, such as no activity handling the action on this device, is swallowed
            // so the next option is tried.
            try {
                Intent intent = new Intent(fp);
                // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from outside an
                // activity context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                CoreApp.Companion.getInstance().startActivity(intent);
                // True means only that startActivity did not throw, not that the user completed
                // enrollment.
                return true;
            } catch (Exception ignored) {
            }
        }
        String bio = biometricEnrollAction();
        if (bio != null && bio.length() != 0) {
            try {
                Intent intent = new Intent(bio);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                CoreApp.Companion.getInstance().startActivity(intent);
                return true;
            } catch (Exception ignored) {
            }
        }
        try {
            String act = Settings.ACTION_SECURITY_SETTINGS;
            if (act.length() != 0) {
                Intent intent = new Intent(act);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                CoreApp.Companion.getInstance().startActivity(intent);
                return true;
            }
        } catch (Exception ignored) {
        }
        try {
            String act = Settings.ACTION_SETTINGS;
            if (act.length() != 0) {
                Intent intent = new Intent(act);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                CoreApp.Companion.getInstance().startActivity(intent);
                return true;
            }
        } catch (Exception ignored) {
        }
        // Reached only when all four options were skipped or threw.
        return false;
    }
}
