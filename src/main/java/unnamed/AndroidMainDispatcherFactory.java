/*
 * Supplies the coroutine dispatcher for the Android main thread by wrapping the main looper in a
 * handler; the list argument is never consulted.
 */
package unnamed;

import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.util.List;
import kotlinx.coroutines.android.HandlerContext;
import kotlinx.coroutines.android.HandlerDispatcherKt;

public final class AndroidMainDispatcherFactory implements Scope2 {

    @Override
    public HandlerFactory createDispatcher(final List<? extends Scope2> FastServiceList)
            throws IllegalAccessException, InstantiationException, NoSuchMethodException,
            InvocationTargetException {
        final Looper looper = Looper.getMainLooper();
        if (looper != null) {
            // The true flag asks for an asynchronous handler.
            return new HandlerContext(HandlerDispatcherKt.asHandler(looper, true), null);
        }
        // Without a main looper no dispatcher is built, and the failure is reported through
        // StateErrors.fail.
        StateErrors.fail("The main looper is not available");
        return null;
    }

    @Override
    public String hintOnError() {
        return "For tests Dispatchers.setMain from kotlinx-coroutines-test module can be used";
    }

    @Override
    public int getLoadPriority() {
        return 1073741823;
    }
}
