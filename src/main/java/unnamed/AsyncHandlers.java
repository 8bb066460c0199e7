/*
 * Builds Android Handlers whose messages can be marked asynchronous, and when the class loads it
 * wraps one for the main looper in a DelayedDispatcherImpl exposed as mainHandler. createHandler
 * uses Handler.createAsync on API 28 and up and a reflective constructor below that. It returns a
 * plain Handler when async is false or when that constructor is absent.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import kotlin.Result;

public final class AsyncHandlers {
    public static final DelayedDispatcher mainHandler;
    private static volatile Choreographer choreographer;
    
    /**
     * With async false no reflection runs. Reflection errors other than the missing pre-28
     * constructor reach the caller as checked exceptions.
     */
    public static final Handler createHandler(Looper looper, boolean async) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        if (async) {
            if (Build.VERSION.SDK_INT >= 28) {
                Object handler = Handler.class.getDeclaredMethod("createAsync", Looper.class).invoke(null, looper);
                return (Handler) handler;
            }
            // Before API 28 the async constructor is hidden, so it is looked up reflectively.
            Constructor<Handler> constructor;
            try {
                constructor = Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, boolean.class);
            } catch (NoSuchMethodException e) {
                // This fallback keeps callers working, but it yields an ordinary Handler whose
                // messages are not marked async.
                return new Handler(looper);
            }
            // The arguments are the looper, no callback, and true for the async flag.
            return constructor.newInstance(looper, null, Boolean.TRUE);
        }
        return new Handler(looper);
    }
    static {
        Object result;
        // Any Throwable, including the reflective exceptions from createHandler, is caught and
        // wrapped, so loading this class does not fail.
        try {
            var companion = Result.Companion;
            result = new DelayedDispatcherImpl(createHandler(Looper.getMainLooper(), true), null, 2, null);
        } catch (Throwable e) {
            var companion = Result.Companion;
            result = ExceptionWrapper.wrapException(e);
        }
        // If the wrapped result is a Result.Failure, mainHandler stays null, so readers must check
        // it before use.
        mainHandler = (result instanceof Result.Failure) ? null : (DelayedDispatcher) result;
    }
}
