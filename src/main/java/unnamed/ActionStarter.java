/*
 * Shows the session's current loaded ad on the given activity and reports whether a show was
 * started. The loader kept in the output does the showing, with this session's callbacks.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import java.util.List;

public class ActionStarter extends LoaderSession2 {
   public ActionStarter(Context context, String loaderName, List<? extends AdLoaderBase<?>> loaders) {
      super(context, loaderName, loaders);
   }

   public final boolean launchIfActive(Activity activity) {
      LoadedAd o = this.getCurrentOutput();
      if (o != null) {
         // A null or finishing activity gives false and leaves the current output unshown.
         if (activity != null && !activity.isFinishing()) {
            // The output's getOpt value is taken as the loader that knows how to show its ad
            // object.
            AdLoaderBase loader = (AdLoaderBase)o.getOpt();
            loader.showAd(o, o.getAdObject(), activity, this.getCallbacks());
            return true;
         } else {
            return false;
         }
      } else {
         return false;
      }
   }
}
