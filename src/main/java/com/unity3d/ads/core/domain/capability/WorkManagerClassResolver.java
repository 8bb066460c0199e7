package com.unity3d.ads.core.domain.capability;

import unnamed.FunctionRef;
import kotlin.jvm.functions.Function1;

/**
 * Same lookup as DefaultClassResolver, used as the WorkManager checker's default when bit 1 of its
 * mask is set.
 */
final class WorkManagerClassResolver extends FunctionRef implements Function1<String, Boolean> {
    public static final WorkManagerClassResolver INSTANCE = new WorkManagerClassResolver();

    public WorkManagerClassResolver() {
        super(1, CapabilitiesCheckerKt.class, "isClassResolvable", "isClassResolvable(Ljava/lang/String;)Z", 1);
    }

    @Override
    public final Boolean invoke(String str) {
        return CapabilitiesCheckerKt.isClassResolvable(str);
    }
}
