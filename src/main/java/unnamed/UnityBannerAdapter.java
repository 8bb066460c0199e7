/*
 * Ties the "unity" name and the banner format to Unity BannerView objects. When a banner ends, it
 * runs the base handling and then destroys the view.
 */
package unnamed;

import com.unity3d.services.banners.BannerView;

public final class UnityBannerAdapter extends NamedAdapter<BannerView> {

   public UnityBannerAdapter() {
      super("unity", AdFormat2.BANNER);
   }

   @Override
   public boolean matches(Object value){
      return value instanceof com.unity3d.services.banners.BannerView;      	
   }
    
   @Override
   public void onEnd(BannerView banner){
      super.onEnd(banner);
		banner.destroy();
   }
}
