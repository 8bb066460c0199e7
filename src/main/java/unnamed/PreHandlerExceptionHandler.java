/*
 * Acts as a coroutine exception handler that, on API 26 and 27 only, forwards each exception to
 * the thread pre-handler returned by calling Thread.getUncaughtExceptionPreHandler through
 * reflection. The reflective Method is looked up once and cached in the volatile preHandler field.
 * On other API levels handleException does nothing.
 */
package unnamed;

import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public final class PreHandlerExceptionHandler extends AbstractContextElement implements ExceptionHandler {
  // Holds this instance until the pre-handler lookup has been done
  private volatile Object preHandler = this;

  public PreHandlerExceptionHandler() {
    super(ExceptionHandler.Key);
  }

  @Override
  public void handleException(final CoroutineContext context, final Throwable throwable) throws IllegalAccessException, InvocationTargetException {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
      Method preHandler = getPreHandler();
      // The method is static, so it is invoked with a null receiver; a missing method or a return
      // value that is not a handler leaves nothing to call.
      Object returnValue = preHandler != null ? preHandler.invoke(null) : null;
      Thread.UncaughtExceptionHandler handler = returnValue instanceof Thread.UncaughtExceptionHandler ?
        (Thread.UncaughtExceptionHandler) returnValue : null;
      if (handler != null) {
        handler.uncaughtException(Thread.currentThread(), throwable);
      }
    }
  }

  public final Method getPreHandler() {
    Object preHandler = this.preHandler;
    // Any value other than this, including null after a failed lookup, is a cached result, so a
    // failed lookup is never retried.
    if (preHandler != this) {
      return (Method) preHandler;
    }
    Method result = null;
    try {
      Method getUncaughtExceptionPreHandler =
        Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");
      // Only a public static method is kept; otherwise null is cached.
      if (Modifier.isPublic(getUncaughtExceptionPreHandler.getModifiers())
        && Modifier.isStatic(getUncaughtExceptionPreHandler.getModifiers())) {
        result = getUncaughtExceptionPreHandler;
      }
    } catch (Throwable ignored) {
      // ignored
    }
    this.preHandler = result;
    return result;
  }
}
