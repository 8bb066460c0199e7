/*
 * Returns true when the named class loads through this class's loader, without running its static
 * initializer. Any Throwable, including ClassNotFoundException, gives false.
 */
package com.unity3d.ads.core.domain.capability;

import kotlin.Result;
import kotlin.ResultKt;

public final class CapabilitiesCheckerKt {
    public static final boolean isClassResolvable(String className) {
        Object result;
        try {
            result = Class.forName(className, false, CapabilitiesCheckerKt.class.getClassLoader());
        } catch (Throwable e) {
            result = ResultKt.createFailure(e);
        }
        return !(result instanceof Result.Failure);
    }
}
