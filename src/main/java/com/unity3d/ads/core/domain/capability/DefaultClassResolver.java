package com.unity3d.ads.core.domain.capability;

import unnamed.FunctionRef;
import kotlin.jvm.functions.Function1;

/**
 * Function reference to isClassResolvable, used as the lookup when bit 0 of the checker's mask is
 * set.
 */
final class DefaultClassResolver extends FunctionRef implements Function1<String, Boolean> {
    public static final DefaultClassResolver INSTANCE = new DefaultClassResolver();

    public DefaultClassResolver() {
        super(1, CapabilitiesCheckerKt.class, "isClassResolvable", "isClassResolvable(Ljava/lang/String;)Z", 1);
    }

    @Override
    public final Boolean invoke(String str) {
        return CapabilitiesCheckerKt.isClassResolvable(str);
    }
}
