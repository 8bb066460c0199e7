/*
 * Adapts CapabilitiesCheckerKt.isClassResolvable as a Function1. Its INSTANCE is the default
 * lookup WorkManagerCapabilitiesChecker uses when mask bit 2 is set.
 */
package com.unity3d.ads.core.domain.capability;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.functions.Function1;

final class WorkManagerClassResolver extends FunctionReferenceImpl implements Function1 {
    public static final WorkManagerClassResolver INSTANCE = new WorkManagerClassResolver();

    public WorkManagerClassResolver() {
        super(1, CapabilitiesCheckerKt.class, "isClassResolvable", "isClassResolvable(Ljava/lang/String;)Z", 1);
    }

    @Override
    public final Object invoke(Object className) {
        return CapabilitiesCheckerKt.isClassResolvable((String) className);
    }
}
