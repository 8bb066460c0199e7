/*
 * Reports three background-work capabilities: the WorkManager class, its generated database
 * implementation class, and whether this app declares the androidx startup content provider. The
 * first two go through the class lookup function. The third asks the PackageManager about a
 * component in the app's own package.
 */
package com.unity3d.ads.core.domain.capability;

import android.content.ComponentName;
import android.content.Context;

import gatewayprotocol.v1.InitializationRequestOuterClass.QuickCapabilities;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.ListUtils;
import kotlin.jvm.functions.Function1;
import unnamed.ResultBox;
import unnamed.ResultFailures;

public final class WorkManagerCapabilitiesChecker implements CapabilitiesChecker {
    public static final String STARTUP_PROVIDER_CLASS = "androidx.startup.InitializationProvider";
    public static final Companion Companion = new Companion(null);
    public static final String WORK_DATABASE_IMPL = "androidx.work.impl.WorkDatabase_Impl";
    public static final String WORK_MANAGER = "androidx.work.WorkManager";
    /**
     * Zero asks getProviderInfo for no extra component details; it only has to succeed or fail.
     */
    private static final int NO_MATCH_FLAGS = 0;
    private final Context context;
    private final Function1<String, Boolean> isClassPresent;

    /**
     * getProviderInfo throws when the provider is not declared under this package name. That
     * failure, or any other Throwable, is wrapped as a failure, so the method returns false.
     */
    private final boolean isStartupProviderRegistered() {
        Object result;
        try {
            result = ResultBox.of(this.context.getPackageManager().getProviderInfo(new ComponentName(this.context.getPackageName(), STARTUP_PROVIDER_CLASS), NO_MATCH_FLAGS));
        } catch (Throwable e) {
            result = ResultBox.of(ResultFailures.createFailure(e));
        }
        return ResultBox.isSuccess(result);
    }

    public WorkManagerCapabilitiesChecker(Context context, Function1<? super String, Boolean> isClassPresent) {
        this.context = context;
        this.isClassPresent = (Function1<String, Boolean>) isClassPresent;
    }

    @Override
    public List<QuickCapabilities.Android.Capability> invoke() {
        // Checks run in a fixed order, so the list is always a subset of [WORK_MANAGER,
        // WORK_MANAGER_DATABASE_IMPL, ANDROIDX_STARTUP_PROVIDER] in that order.
        List destination = ListUtils.createList();
        if (isClassPresent.invoke(WORK_MANAGER).booleanValue()) {
            destination.add(QuickCapabilities.Android.Capability.CAPABILITY_WORK_MANAGER);
        }
        if (isClassPresent.invoke(WORK_DATABASE_IMPL).booleanValue()) {
            destination.add(QuickCapabilities.Android.Capability.CAPABILITY_WORK_MANAGER_DATABASE_IMPL);
        }
        // Independent of isClassPresent: the provider can count as registered even when neither
        // class resolves.
        if (isStartupProviderRegistered()) {
            destination.add(QuickCapabilities.Android.Capability.CAPABILITY_ANDROIDX_STARTUP_PROVIDER);
        }
        return ListUtils.unmodifiableList(destination);
    }

    // Bit 1 of the mask selects the default class lookup.
    public WorkManagerCapabilitiesChecker(Context context, Function1 isClassPresent, int mask, DefaultConstructorMarker marker) {
        // With mask value 2 the passed function is replaced by WorkManagerClassResolver.INSTANCE;
        // other bits are not checked.
        this(context, (mask & 2) != 0 ? WorkManagerClassResolver.INSTANCE : isClassPresent);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
