/*
 * Adapts CapabilitiesCheckerKt.isClassResolvable as a Function1 from a class name to a Boolean.
 * The shared INSTANCE is the default lookup of ClassPresenceCapabilitiesChecker.
 */
package com.unity3d.ads.core.domain.capability;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.functions.Function1;

final class DefaultClassResolver extends FunctionReferenceImpl implements Function1 {
    public static final DefaultClassResolver INSTANCE = new DefaultClassResolver();

    public DefaultClassResolver() {
        super(1, CapabilitiesCheckerKt.class, "isClassResolvable", "isClassResolvable(Ljava/lang/String;)Z", 1);
    }

    @Override
    public final Object invoke(Object className) {
        return CapabilitiesCheckerKt.isClassResolvable((String) className);
    }
}
