/*
 * Runs a function on a Context and turns a NoClassDefFoundError, thrown when a class it needs is
 * missing at run time, into a null result after a report.
 */
package unnamed;

import android.content.Context;

public final class SafeContextLoader
{
    public static final SafeContextLoader instance;
    
    /**
     * s is only null-checked; other exceptions and errors from the function propagate to the
     * caller.
     */
    public final <T> T loadOrNull(final Context context, final String s, final UnaryFunction<? super Context, ? extends T> unaryFunction) {
        context.getClass();
        s.getClass();
        unaryFunction.getClass();
        try {
            return (T)unaryFunction.invoke(context);
        }
        catch (NoClassDefFoundError noClassDefFoundError) {
            DependencyReporter.INSTANCE.report();
            return null;
        }
    }
    
    static {
        instance = new SafeContextLoader();
    }
}
