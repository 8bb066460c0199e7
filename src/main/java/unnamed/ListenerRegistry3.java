package unnamed;

import java.util.concurrent.Executor;

/**
 * Interface for registering event listeners.
 * This is able to register listeners for multiple types of event sources
 */
public interface ListenerRegistry3 {
    /**
     * The listener may accept any supertype of T, so one listener can serve several source
     * classes.
     */
    public <T> void registerListener(Class<T> sourceClass, Executor executor, Source<? super T> listener);
}
