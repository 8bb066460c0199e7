/*
 * Starts an Android settings screen for enrolling screen-lock credentials, choosing the action by
 * SDK level. The start goes through the application instance rather than an activity, which is why
 * each intent carries FLAG_ACTIVITY_NEW_TASK. The result is true as soon as one start succeeds.
 */
package unnamed;

import android.content.Intent;
import android.os.Build;

import core.kit.CoreApp;

public final class SecuritySettings {
   /**
    * Null below API 28, which skips the fingerprint attempt.
    */
   public static final String fingerprintEnrollAction() {
      return Build.VERSION.SDK_INT >= 28 ? "android.settings.FINGERPRINT_ENROLL" : null;
   }

   /**
    * Null below API 30, which skips the biometric attempt.
    */
   public static final String biometricEnrollAction() {
      return Build.VERSION.SDK_INT >= 30 ? "android.settings.BIOMETRIC_ENROLL" : null;
   }

   // Tries fingerprint enrollment, then biometric enrollment, then security settings, then the main settings screen.
   public static final boolean openSecuritySettings(FeatureSupport2 checker) {
      String fingerprintAction = fingerprintEnrollAction();
      if (fingerprintAction != null) {
         try {
            if (fingerprintAction.length() != 0) {
               Intent intent = new Intent(fingerprintAction);
               // FLAG_ACTIVITY_NEW_TASK
               intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
               // A start that throws, for example when no activity handles the action, falls
               // through to the next option.
               CoreApp.Companion.getInstance().startActivity(intent);
               return true;
            }
         } catch (Exception e) {
         }
      }

      String biometricAction = biometricEnrollAction();
      if (biometricAction != null) {
         try {
            if (biometricAction.length() != 0) {
               Intent intent = new Intent(biometricAction);
               intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
               CoreApp.Companion.getInstance().startActivity(intent);
               return true;
            }
         } catch (Exception e) {
         }
      }

      try {
         // Only an exception from this start moves on to the general settings screen.
         if ("android.settings.SECURITY_SETTINGS".length() != 0) {
            Intent intent = new Intent("android.settings.SECURITY_SETTINGS");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            CoreApp.Companion.getInstance().startActivity(intent);
            return true;
         }
      } catch (Exception e) {
      }

      try {
         if ("android.settings.SETTINGS".length() != 0) {
            Intent intent = new Intent("android.settings.SETTINGS");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            CoreApp.Companion.getInstance().startActivity(intent);
            return true;
         }
      } catch (Exception e) {
      }

      // Reached only when no attempt started an activity.
      return false;
   }
}
