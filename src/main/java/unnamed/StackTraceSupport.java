/*
 * Captures three values once, at class load: the calling frame found by CallerLocator, the
 * canonical name of BaseContinuationImpl, and the canonical name of this class. Each name lookup
 * that throws is caught as a Result failure and replaced by a fixed class-name string. passThrough
 * returns its argument unchanged.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.BaseContinuationImpl;
import kotlin.Result;
import kotlin.ResultKt;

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
            canonicalName = BaseContinuationImpl.class.getCanonicalName();
        }
        catch (Throwable e) {
            final Result.Companion companion2 = Result.Companion;
            canonicalName = ResultKt.createFailure(e);
        }
        // Only a Result.Failure has a non-null exception here, so the literal name is used exactly
        // when the lookup threw.
        baseContinuationClassName = (String) ((canonicalName instanceof Result.Failure ? ((Result.Failure) canonicalName).exception : null) != null ? "kotlin.coroutines.jvm.internal.BaseContinuationImpl" : canonicalName);
        Object canonicalName2;
        try {
            canonicalName2 = StackTraceSupport.class.getCanonicalName();
        }
        catch (Throwable e) {
            final Result.Companion companion4 = Result.Companion;
            canonicalName2 = ResultKt.createFailure(e);
        }
        recoveryClassName = (String) ((canonicalName2 instanceof Result.Failure ? ((Result.Failure) canonicalName2).exception : null) != null ? "kotlinx.coroutines.internal.StackTraceRecoveryKt" : canonicalName2);
    }
}
