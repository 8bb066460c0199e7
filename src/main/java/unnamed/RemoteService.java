/*
 * Abstract remote service that subclasses implement with named operations that may fail with
 * reflection exceptions. It keeps an observable running flag that starts false. isRunning reads
 * the flag's current value, and getRunning exposes the same holder for observers.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;

public abstract class RemoteService {
    /**
     * Created once per instance; every accessor below shares this holder.
     */
    public final ValueHolder8<Boolean> running = LiveDataBuilder.create(false);

    public abstract void dispatch(Updatable updatable) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException;

    public abstract String getName();

    public abstract void invokeMethod(String methodName, String value, ResultCallback8 callback) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException;

    public abstract void invokeWithArgs(String methodName, Notifier paramHolder) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException;

    /**
     * Reads the current value rather than subscribing, so it is a snapshot.
     */
    public final boolean isRunning() {
        return running.getValue();
    }

    public final ValueHolder8<Boolean> getRunning() {
        return running;
    }
}
