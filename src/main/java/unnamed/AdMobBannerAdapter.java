/*
 * Adapter registered under the name "admob" for the banner format; it forwards destroy, pause and
 * resume to the AdView after the base class has handled each call.
 */
package unnamed;

import com.google.android.gms.ads.AdView;
import kotlin.jvm.internal.Intrinsics;

public final class AdMobBannerAdapter extends NamedAdapter<AdView> {
   public AdMobBannerAdapter() {
      super("admob", AdFormat2.BANNER);
   }

   @Override
   public void destroyView(AdView adView) {
      super.destroyView(adView);
      adView.destroy();
   }

   @Override
   public void pauseView(AdView adView) {
      super.pauseView(adView);
      adView.pause();
   }

   @Override
   public void resumeView(AdView adView) {
      super.resumeView(adView);
      adView.resume();
   }

   @Override
   public boolean matches(Object view) {
      // Compares the exact runtime class, so a subclass of AdView does not match, and a null view
      // throws when getClass is called.
      return Intrinsics.areEqual(view.getClass(), AdView.class);
   }
}
