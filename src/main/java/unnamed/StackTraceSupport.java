package unnamed;

import kotlin.coroutines.jvm.internal.BaseContinuationImpl;

public final class StackTraceSupport
{
    public static final StackTraceElement CREATION_FRAME;
    public static final String baseContinuationClassName;
    public static final String recoveryClassName;
    
    public static final <E extends Throwable> E passThrough(final E e) {
        return e;
    }
    
    static {
        CREATION_FRAME = new CallerLocator().getCallerElement();
        Object canonicalName;
        try {
            final Result.Companion companion = Result.Companion;
            canonicalName = Result.constructorImpl(BaseContinuationImpl.class.getCanonicalName());
        }
        catch (Throwable e) {
            final Result.Companion companion2 = Result.Companion;
            canonicalName = Result.constructorImpl(ResultKt.createFailure(e));
        }
        baseContinuationClassName = (String) (Result.exceptionOrNull(canonicalName) != null ? "kotlin.coroutines.jvm.internal.BaseContinuationImpl" : canonicalName);
        Object canonicalName2;
        try {
            canonicalName2 = Result.constructorImpl(StackTraceSupport.class.getCanonicalName());
        }
        catch (Throwable e) {
            final Result.Companion companion4 = Result.Companion;
            canonicalName2 = Result.constructorImpl(ResultKt.createFailure(e));
        }
        recoveryClassName = (String) (Result.exceptionOrNull(canonicalName2) != null ? "kotlinx.coroutines.internal.StackTraceRecoveryKt" : canonicalName2);
    }
}
