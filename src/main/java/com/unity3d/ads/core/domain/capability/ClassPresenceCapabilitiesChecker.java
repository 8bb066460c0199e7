/*
 * Reports which optional libraries are on the classpath. It checks a fixed list of capability and
 * class-name pairs against a lookup function and returns the capabilities whose class is present.
 * The no-argument constructor uses DefaultClassResolver as the lookup. Callers can pass any other
 * function, for example one that answers from a fixed set of names.
 */
package com.unity3d.ads.core.domain.capability;

import gatewayprotocol.v1.InitializationRequestOuterClass.QuickCapabilities;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import unnamed.CollectionUtils3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.Lists;
import kotlin.jvm.functions.Function1;
import unnamed.Pair3;
import unnamed.Pairs;

public final class ClassPresenceCapabilitiesChecker implements CapabilitiesChecker {
    public static final Companion Companion = new Companion(null);
    /**
     * The list holds ten pairs, each a capability and the fully qualified class whose presence
     * implies it. The output follows this order.
     */
    private static final List<Pair3<QuickCapabilities.Android.Capability, String>> PROBES = Lists.of(new Pair3[]{
            Pairs.of(QuickCapabilities.Android.Capability.CAPABILITY_CRONET, "org.chromium.net.CronetEngine"), 
            Pairs.of(QuickCapabilities.Android.Capability.CAPABILITY_CRONET_FALLBACK_PROVIDER, "org.chromium.net.impl.JavaCronetProvider"), 
            Pairs.of(QuickCapabilities.Android.Capability.CAPABILITY_OKHTTP3, "okhttp3.OkHttpClient"), 
            Pairs.of(QuickCapabilities.Android.Capability.CAPABILITY_PLAY_SERVICES_BASE, "com.google.android.gms.common.GoogleApiAvailability"), 
            Pairs.of(QuickCapabilities.Android.Capability.CAPABILITY_OMID, "com.iab.omid.library.unity3d.Omid"), 
            Pairs.of(QuickCapabilities.Android.Capability.CAPABILITY_INSTALL_REFERRER, "com.android.installreferrer.api.InstallReferrerClient"), 
            Pairs.of(QuickCapabilities.Android.Capability.CAPABILITY_APP_SET_ID, "com.google.android.gms.appset.AppSet"), 
            Pairs.of(QuickCapabilities.Android.Capability.CAPABILITY_FIREBASE_INSTALLATIONS, "com.google.firebase.installations.FirebaseInstallations"), 
            Pairs.of(QuickCapabilities.Android.Capability.CAPABILITY_BILLING_CLIENT, "com.android.billingclient.api.BillingClient"), 
            Pairs.of(QuickCapabilities.Android.Capability.CAPABILITY_AD_QUALITY, "com.ironsource.adqualitysdk.sdk.IronSourceAdQuality")});
    /**
     * Called once per probe on every invoke; nothing is cached between calls.
     */
    private final Function1<String, Boolean> isClassPresent;

    // Bit 0 of the mask selects the default class lookup.
    public ClassPresenceCapabilitiesChecker(Function1 isClassPresent, int mask, DefaultConstructorMarker marker) {
        // With mask 1 the passed function is ignored and DefaultClassResolver.INSTANCE is used;
        // with mask 0 the passed function is kept.
        this((mask & 1) != 0 ? DefaultClassResolver.INSTANCE : isClassPresent);
    }

    public ClassPresenceCapabilitiesChecker(Function1<? super String, Boolean> isClassPresent) {
        this.isClassPresent = (Function1<String, Boolean>) isClassPresent;
    }

    public ClassPresenceCapabilitiesChecker() {
        // Passes null with mask 1, so the default lookup replaces the null.
        this(null, 1, null);
    }

    @Override
    public List<QuickCapabilities.Android.Capability> invoke() {
        Iterable probes = PROBES;
        Collection present = new ArrayList();
        // First pass: keep only the pairs whose class name the lookup reports as present.
        for (Object element : probes) {
            Pair3 probe = (Pair3) element;

            String className = (String) probe.getSecondValue();
            if (isClassPresent.invoke(className).booleanValue()) {
                present.add(element);
            }

        }
        Iterable presentProbes = (List) present;
        Collection capabilities = new ArrayList(CollectionUtils3.sizeOrDefault(presentProbes,  10));
        // Second pass: keep only the capability from each surviving pair. For example, if only the
        // OkHttp and install-referrer classes resolve, the result is [CAPABILITY_OKHTTP3,
        // CAPABILITY_INSTALL_REFERRER].
        for (Object item : presentProbes) {
            Pair3 probe = (Pair3) item;
            capabilities.add(probe.getFirstValue());
        }
        return (List<QuickCapabilities.Android.Capability>) capabilities;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Exposes the same static probe list the checker iterates.
         */
        public final List<Pair3<QuickCapabilities.Android.Capability, String>> getPROBES() {
            return ClassPresenceCapabilitiesChecker.PROBES;
        }
    }
}
