// Stand-in for the Google Mobile Ads SDK's
// com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback.
package com.google.android.gms.ads.rewardedinterstitial;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class RewardedInterstitialAdLoadCallback extends AdLoadCallback<RewardedInterstitialAd> {
}
