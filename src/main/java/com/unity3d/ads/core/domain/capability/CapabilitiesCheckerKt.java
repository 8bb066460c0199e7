package com.unity3d.ads.core.domain.capability;

import unnamed.ResultBox;
import unnamed.ResultFailures;

public final class CapabilitiesCheckerKt {
    public static final boolean isClassResolvable(String className) {
        Object result;
        try {
            // Passing false looks the class up without running its static initializers. Any
            // Throwable, not only ClassNotFoundException, counts as absent.
            result = ResultBox.of(Class.forName(className, false, CapabilitiesChecker.class.getClassLoader()));
        } catch (Throwable e) {
            result = ResultBox.of(ResultFailures.createFailure(e));
        }
        return ResultBox.isSuccess(result);
    }
}
