/*
 * Supplies the coroutine main dispatcher as a HandlerContext over a Handler on Android's main
 * Looper. The handler is built with AsyncHandlers.createHandler(mainLooper, true). When no main
 * Looper exists, createInstance calls Errors.raise instead.
 */
package unnamed;

import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.util.List;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.android.HandlerContext;

public final class MainDispatcherFactory
        implements ReflectiveFactory {
    @Override
    public final int getPriority() {
        // Integer.MAX_VALUE / 2 evaluates to 1073741823.
        return Integer.MAX_VALUE / 2;
    }

    @Override
    public MainCoroutineDispatcher createInstance(List<? extends ReflectiveFactory> clauses)
            throws IllegalAccessException, InstantiationException,
            NoSuchMethodException, InvocationTargetException {
        final Looper mainLooper = Looper.getMainLooper();
        if (mainLooper != null) {
            return new HandlerContext(AsyncHandlers.createHandler(mainLooper, true), null);
        }
        Errors.raise("The main looper is not available");
        return null;
    }

    @Override
    public String getAlias() {
        // The returned text points to the test module's Dispatchers.setMain for replacing this
        // dispatcher.
        return "For tests Dispatchers.setMain from kotlinx-coroutines-test module can be used";
    }
}
