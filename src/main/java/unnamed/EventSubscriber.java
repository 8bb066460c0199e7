/*
 * Contract for registering a callback for events of a given class, together with the executor it
 * is paired with.
 */
package unnamed;

import java.util.concurrent.Executor;

public interface EventSubscriber {
   <T> void subscribe(Class<T> type, Executor executor, ResultCallback<? super T> callback);
}
