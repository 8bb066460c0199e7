// Stand-in for the Google Mobile Ads SDK's com.google.android.gms.ads.rewarded.RewardItem (no
// reward is ever earned here).
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
