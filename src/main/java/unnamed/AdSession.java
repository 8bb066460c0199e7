/*
 * Abstract ad session whose createSession factory runs Validator checks on initialization and on
 * both arguments, then returns an AdImpressionController as the concrete session.
 */
package unnamed;

import android.view.View;

public abstract class AdSession {

   public static AdSession createSession(AdSessionConfiguration adSessionConfiguration, AdSessionContext adSessionContext) {
      Validator.ensureInitialized();
      Validator.requireNonNullWithMessage(adSessionConfiguration, "AdSessionConfiguration is null");
      Validator.requireNonNullWithMessage(adSessionContext, "AdSessionContext is null");
      return new AdImpressionController(adSessionConfiguration, adSessionContext);
   }

   public abstract void start();

   public abstract void finish();

   public abstract void registerAdView(View view);
}
