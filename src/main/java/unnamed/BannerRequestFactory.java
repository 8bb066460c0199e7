/*
 * Builds banner ad views through the AdLoader2 base. createFromRequest passes a placement's id and
 * a callback to load, and create makes each ViewMaker for an ad id. onLoaded hands the loaded
 * AdUnit to that callback after the base has handled it, and ShowBannerCallback is a shared
 * callback that sets the loaded ad's banner size.
 */
package unnamed;

import core.kit.CoreApp;


public final class BannerRequestFactory extends AdLoader2<ViewMaker> {
   public static final BannerRequestFactory instance = new BannerRequestFactory();

   public BannerRequestFactory() {
      super(AdFormat2.BANNER);
   }

   public final ViewMaker createFromRequest(AdPlacement request, Callback callback) {
      return this.load(request.getPlacementId(), callback);
   }

   @Override
   public ViewMaker create(String adId) {
      return new ViewMaker(CoreApp.Companion.getInstance(), adId, AppState.INSTANCE.getLifecycleFlag().getSerializers());
   }

   @Override
   public void onLoaded(NamedFeatureSet adData, AdUnit loadedAd, Object data) {
      super.onLoaded(adData, loadedAd, data);
      // The load data arrives as an Object, so anything that is not a Callback, including null, is
      // ignored.
      Callback callback = data instanceof Callback ? (Callback)data : null;
      if (callback != null) {
         callback.onComplete(loadedAd);
      }

   }

   public static final class ShowBannerCallback implements Callback {
      public static final ShowBannerCallback instance = new ShowBannerCallback();

      @Override
      public void onComplete(AdUnit ad) {
         BannerAdContainer.setBannerSize(ad, BannerSize.Companion.getMobileBanner());
      }
   }

   public interface Callback {
      void onComplete(AdUnit ad);
   }
}
