/*
 * Reports which optional capabilities are present by testing each fully qualified class name in a
 * fixed table with a filter, which defaults to isClassResolvable. The result keeps the table's
 * order, holds one kind per matching name, and is empty when none match.
 */
package unnamed

import unnamed.SdkCapabilities.Info.CapabilityKind

class CapabilityDetector(private val classFilter: (String) -> Boolean = ::isClassResolvable) : CapabilitySource {
    override fun invoke(): List<CapabilityKind> {
        return capabilityClasses.filter { classFilter(it.second) }.map {
            it.first
        }
    }

    companion object {
        /**
         * Each pair maps a capability kind to the class name whose presence signals it; adding a
         * capability means adding a pair here.
         */
        private val capabilityClasses = listOf(*arrayOf(
            Pairs.pairOf(CapabilityKind.CAPABILITY_CRONET, "org.chromium.net.CronetEngine"),
            Pairs.pairOf(CapabilityKind.CAPABILITY_CRONET_FALLBACK_PROVIDER, "org.chromium.net.impl.JavaCronetProvider"),
            Pairs.pairOf(CapabilityKind.CAPABILITY_OKHTTP3, "okhttp3.OkHttpClient"),
            Pairs.pairOf(CapabilityKind.CAPABILITY_PLAY_SERVICES_BASE, "com.google.android.gms.common.GoogleApiAvailability"),
            Pairs.pairOf(CapabilityKind.CAPABILITY_OMID, "com.iab.omid.library.unity3d.Omid"),
            Pairs.pairOf(CapabilityKind.CAPABILITY_INSTALL_REFERRER, "com.android.installreferrer.api.InstallReferrerClient"),
            Pairs.pairOf(CapabilityKind.CAPABILITY_APP_SET_ID, "com.google.android.gms.appset.AppSet"),
            Pairs.pairOf(CapabilityKind.CAPABILITY_FIREBASE_INSTALLATIONS, "com.google.firebase.installations.FirebaseInstallations"),
            Pairs.pairOf(CapabilityKind.CAPABILITY_BILLING_CLIENT, "com.android.billingclient.api.BillingClient"),
            Pairs.pairOf(CapabilityKind.CAPABILITY_AD_QUALITY, "com.ironsource.adqualitysdk.sdk.IronSourceAdQuality")
        ))
    }
}
