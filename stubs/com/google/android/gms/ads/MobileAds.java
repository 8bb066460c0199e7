// Stand-in for the Google Mobile Ads SDK's com.google.android.gms.ads.MobileAds: initializing ends
// at once with no ad network behind it; every load afterwards reports no fill.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        InitializationStatus status = new InitializationStatus() {
        };
        if (listener != null) new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(status));
    }
}
