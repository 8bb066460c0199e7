/*
 * Exception handler that, on Android API 26 and 27, forwards an exception to the Thread class's
 * uncaught-exception pre-handler, found by reflection. findPreHandler caches the lookup's outcome,
 * so handle does the reflection at most once per thread race.
 */
package unnamed;

import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public final class UncaughtPreHandler extends ContextElementBase implements ThrowingHandler {
    // Holds "this" until the reflective lookup has been done, then the found method or null.
    private volatile Object _preHandler = this;

    public UncaughtPreHandler() {
        super(ThrowingHandler.DEFAULT);
    }

    public final Method findPreHandler() {
        Method method;
        Object cached = this._preHandler;
        // Any value other than this, including null, is a finished lookup, so a missing method is
        // never searched for again.
        if (cached != this) {
            return (Method) cached;
        }
        try {
            method = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler", new Class[0]);
            // handle invokes the method with a null receiver, which works only for a public static
            // method; anything else counts as not found.
            if (!Modifier.isPublic(method.getModifiers()) || !Modifier.isStatic(method.getModifiers())) {
                method = null;
            }
        } catch (Throwable e) {
            // Any failure, such as NoSuchMethodException or SecurityException, is treated as not
            // found.
            method = null;
        }
        // Concurrent first calls may each do the lookup, but they store the same outcome.
        this._preHandler = method;
        return method;
    }

    @Override
    public void handle(Context2 context, Throwable exception) throws IllegalAccessException, InvocationTargetException {
        Thread.UncaughtExceptionHandler uncaughtExceptionHandler;
        // Only on API 26 and 27 is the exception passed on to the thread's pre-handler.
        if (Build.VERSION.SDK_INT >= 26 && Build.VERSION.SDK_INT < 28) {
            Method preHandler = findPreHandler();
            // A null method skips the call; a non-handler or null result leaves the handler null
            // so nothing is forwarded.
            Object result = !(preHandler != null) ? null : preHandler.invoke(null, new Object[0]);
            if (result instanceof Thread.UncaughtExceptionHandler) {
                uncaughtExceptionHandler = (Thread.UncaughtExceptionHandler) result;
            } else {
                uncaughtExceptionHandler = null;
            }
            if (uncaughtExceptionHandler != null) {
                // The exception is reported as raised on the calling thread.
                uncaughtExceptionHandler.uncaughtException(Thread.currentThread(), exception);
            }
        }
    }
}
