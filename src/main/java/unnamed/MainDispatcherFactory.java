package unnamed;

import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

public final class MainDispatcherFactory
        implements ReflectiveFactory {
    @Override
    public final int getPriority() {
        // Fixed priority of half of Integer.MAX_VALUE.
        return Integer.MAX_VALUE / 2;
    }

    @Override
    public MainDispatcher createInstance(List<? extends ReflectiveFactory> clauses)
            throws IllegalAccessException, InstantiationException,
            NoSuchMethodException, InvocationTargetException {
        final Looper mainLooper = Looper.getMainLooper();
        if (mainLooper != null) {
            return new HandlerDispatcher(AsyncHandlers.createHandler(mainLooper, true), null, 2, null);
        }
        // If Errors.raise returns, callers receive null.
        Errors.raise("The main looper is not available");
        return null;
    }

    @Override
    public String getAlias() {
        return "For tests Dispatchers.setMain from kotlinx-coroutines-test module can be used";
    }
}
