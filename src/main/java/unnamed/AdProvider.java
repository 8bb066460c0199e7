/*
 * Base for ad sources identified by an ad unit id: subclasses implement load, reporting failure
 * through ErrorCallback, and supply a SettingsStore, while initialize is an optional hook.
 */
package unnamed;

import android.app.Application;

public abstract class AdProvider {
   public final String adUnitId;

   public AdProvider(String adUnitId) {
      this.adUnitId = adUnitId;
   }

   public abstract void load(ErrorCallback<Boolean> errorCallback);

   public abstract SettingsStore getSettings();

   public void initialize(Application application) {
   }

   public interface ErrorCallback<T> {
      /**
       * The default ignores the error, so a caller that wants to react must override it.
       */
      default void onError(Throwable exception) {
      }
   }
}
