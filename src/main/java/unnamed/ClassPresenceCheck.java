/*
 * Reports whether a class with the given name can be loaded through the class loader of
 * ClassLoaderOwner, treating any Throwable during lookup as not loadable.
 */
package unnamed;

import kotlin.Result;
import kotlin.ResultKt;

public final class ClassPresenceCheck {

    public static final boolean isClassLoadable(String className) {
        Object result;
        Class<?> cls;
        boolean loadable = false;
        try {
            Result.Companion companion = Result.Companion;
            // initialize is false, so the class is located but its static initializers do not run.
            cls = Class.forName(className, false, ClassLoaderOwner.class.getClassLoader());
            result = cls;
        } catch (Throwable e) {
            Result.Companion companion2 = Result.Companion;
            result = ResultKt.createFailure(e);
        }
        if (!(result instanceof Result.Failure)) {
            loadable = true;
        }
        return loadable;
    }
}
