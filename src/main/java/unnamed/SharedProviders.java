/*
 * Singleton catalog for one ad network. getFilters, getLinks and getTags each build a new
 * one-element list holding a fresh provider on every call. lookup returns the shared adapter only
 * when its name equals the requested one, and null otherwise.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SharedProviders extends BaseCatalog {
   public static final SharedProviders INSTANCE = new SharedProviders();
   /**
    * One adapter instance shared by every lookup call.
    */
   public static final UnityAdsAdapter defaultStyle = new UnityAdsAdapter();

   @Override
   public List<UnityBannerAd> getFilters() {
      return ListUtils.singletonList(new UnityBannerAd());
   }

   @Override
   public AdNetworkAdapter lookup(String name) {
      Intrinsics.checkNotNullParameter(name, "name");
      AdNetworkAdapter adapter = defaultStyle;
      // Exact string comparison, so a name that differs only in case returns null.
      return Intrinsics.areEqual(defaultStyle.getName(), name) ? adapter : null;
   }

   @Override
   public List<UnityInterstitialProvider> getLinks() {
      return ListUtils.singletonList(new UnityInterstitialProvider());
   }

   @Override
   public List<RewardedUnityProvider> getTags() {
      return ListUtils.singletonList(new RewardedUnityProvider());
   }
}
