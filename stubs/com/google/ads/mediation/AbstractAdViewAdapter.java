// Stand-in for the Google Mobile Ads SDK's com.google.ads.mediation.AbstractAdViewAdapter (no
// mediation runs here).
package com.google.ads.mediation;

import com.google.android.gms.ads.mediation.MediationInterstitialAdapter;

public abstract class AbstractAdViewAdapter implements MediationInterstitialAdapter {
}
