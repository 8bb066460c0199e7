package unnamed;

public final class ClassPresenceCheck {

    public static final boolean isClassLoadable(String str) {
        Object createFailure;
        Class<?> cls;
        boolean z = false;
        try {
            KResult.Companion companion = KResult.Companion;
            // Passing false means the class is not initialized, so its static initializers do not
            // run.
            cls = Class.forName(str, false, ClassLoaderOwner.class.getClassLoader());
            createFailure = KResult.unboxImpl(cls);
        } catch (Throwable th) {
            KResult.Companion companion2 = KResult.Companion;
            createFailure = KResult.unboxImpl(KResultSupport.createFailure(th));
        }
        if (KResult.isSuccess(createFailure)) {
            z = true;
        }
        return z;
    }
}
