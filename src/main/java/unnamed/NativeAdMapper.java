/*
 * Builds a mediation mapper from a unified native ad by copying each asset of the ad through the
 * inherited setters in the constructor. It also turns on the overrides for impression recording
 * and click handling. trackViews checks the root view's type and looks up a holder registered for
 * that view.
 */
package unnamed;

import android.view.View;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.zze;
import com.google.android.gms.ads.formats.zzj;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;

import java.util.Map;

public final class NativeAdMapper extends UnifiedNativeAdMapper {
	/*
maps a unified native ad onto the mediation mapper;
impressions and clicks are recorded by the mapper itself */



   public NativeAdMapper(UnifiedNativeAd ad) {
    setHeadline(ad.zzh());
    setImages(ad.zzk());
    setBody(ad.zzf());
    setIcon(ad.zzb());
    setCallToAction(ad.zzg());
    setAdvertiser(ad.zze());
    setStarRating(ad.zzc());
    setStore(ad.zzj());
    setPrice(ad.zzi());
    zzd(ad.zzd());
    setOverrideImpressionRecording(true);
    setOverrideClickHandling(true);
    zze(ad.zza());
  }

  @Override
  public final void trackViews(View rootView, Map<String, View> clickableAssetViews,
      Map<String, View> nonClickableAssetViews) {
    if (rootView instanceof zzj) {
     throw null;

    }
    zze                    nativeAdViewHolder = (zze)zze.zza.get(rootView);
    if (nativeAdViewHolder != null) {
    throw null;
    }

  }
}
