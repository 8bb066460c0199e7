package unnamed;

import kotlin.Result;
import kotlin.ResultKt;

public final class ClassPresenceCheck {

    public static final boolean isClassLoadable(String str) {
        Object createFailure;
        Class<?> cls;
        boolean z = false;
        try {
            Result.Companion companion = Result.Companion;
            // Passing false means the class is not initialized, so its static initializers do not
            // run.
            cls = Class.forName(str, false, ClassLoaderOwner.class.getClassLoader());
            createFailure = cls;
        } catch (Throwable th) {
            Result.Companion companion2 = Result.Companion;
            createFailure = ResultKt.createFailure(th);
        }
        if (!(createFailure instanceof Result.Failure)) {
            z = true;
        }
        return z;
    }
}
